import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The player's belongings, the game's images, and what sprites set off in the game.
 */
public final class Sprites {
    public static Image[] images = new Image[16];
    public static Inventory inventory = new Inventory(2);
    public static Inventory equipment = new Inventory(2);
    /**
     * Updates left of the screen effect showing.
     */
    public static int effectTime = 0;
    /**
     * Scene events and screen effects already played, one bit an id: each plays once.
     */
    static int eventsPlayed = 0;
    static int effectsPlayed = 0;
    /**
     * The floating label type for each notifyPickup code.
     */
    private static final int[] LABELS = {0, -2, -3, -4, -8};

    public static void drawRegion(Graphics g, Image img, int x, int y, int sx, int sy, int w, int h) {
        g.drawRegion(img, sx, sy, w, h, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Kind 0 draws item id, kind 1 equipment id, centred on (x, y).
     */
    public static void drawFloatingItem(Graphics g, int x, int y, int id, int kind) {
        if (kind == 0)
            GameCanvas.overlays[12].draw(g, id, x, y, false, false);
        else
            drawRegion(g, images[12], x - 6, y - 6, LevelData.itemFrames[id * 7] * 12, 0, 12, 12);
    }

    public static boolean addEquipment(byte id, boolean equip) {
        return equipment.addItem(id);
    }

    /**
     * Code 1 item taken, 2 equipment taken, 3 item refused, 4 equipment refused.
     */
    public static void notifyPickup(byte code, int id) {
        System.out.println("pickup " + code + " of " + id);
        Entity p = GameCanvas.player;
        Boss label = GameCanvas.spawnSpriteAt(-1, -1, LABELS[code], (byte) id, 0, -1, (byte) 0, p.posX, p.posY);
        if (label != null && code <= 2)
            label.shown = (code == 1 ? inventory : equipment).count((byte) id) == 1;
    }

    public static void damagePlayer(Boss from) {
        Entity p = GameCanvas.player;
        p.hp = Math.max(0, p.hp - LevelData.enemyStats[from.param * 8 + 1]);
        System.out.println("player hp " + p.hp);
    }

    /**
     * b leaves play, dropping what its stats row names.
     */
    public static void defeat(Boss b) {
        int row = b.param * 8;
        int drop = LevelData.enemyStats[row + 4];
        if (drop != 0)
            GameCanvas.spawnSpriteAt(-1, -1, drop, (byte) LevelData.enemyStats[row + 5], 0, -1,
                                     (byte) 0, b.posX, b.posY);
        System.out.println("defeated " + b.type);
        b.reset();
    }

    public static void addEffect(Boss at, int type) {
        GameCanvas.spawnSpriteAt(-1, -1, type, (byte) 0, 0, 0, (byte) 0, at.posX, at.posY);
    }

    /**
     * The scene halts and the HUD hides until the player presses a key.
     */
    public static void triggerEvent(byte id) {
        if ((eventsPlayed & (1 << id)) != 0)
            return;
        eventsPlayed |= 1 << id;
        GameCanvas.sceneEvent = id;
        System.out.println("scene event " + id);
    }

    public static void startEffect(byte id) {
        if ((effectsPlayed & (1 << id)) != 0)
            return;
        effectsPlayed |= 1 << id;
        effectTime = 20;
        System.out.println("screen effect " + id);
    }
}
