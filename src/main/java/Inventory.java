/**
 * A bag of ids with a fixed number of places.
 */
public final class Inventory {
    public byte[] items;
    public int count = 0;

    public Inventory(int size) {
        items = new byte[size];
    }

    /**
     * False, taking nothing, when every place is filled.
     */
    public boolean addItem(byte id) {
        if (count == items.length)
            return false;
        items[count++] = id;
        return true;
    }

    public int count(byte id) {
        int n = 0;
        for (int i = 0; i < count; i++)
            if (items[i] == id)
                n++;
        return n;
    }
}
