import java.util.Random;

public final class FontHelper {
    private static Random rnd = new Random();

    /**
     * From min to max, both included.
     */
    public static int random(int min, int max) {
        return min + rnd.nextInt(max - min + 1);
    }
}
