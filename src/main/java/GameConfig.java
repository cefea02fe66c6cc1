/**
 * Sizes in pixels; the screen ones are the canvas's, set when it is made.
 */
public final class GameConfig {
    public static int screenWidth = 176;
    public static int screenHeight = 208;
    public static final int tileSize = 16;
    /**
     * The map is square, this many tiles a side.
     */
    public static final int mapTiles = 64;
}
