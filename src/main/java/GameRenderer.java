public final class GameRenderer {
    /**
     * The level being played: the system property level, 1 when it is not set.
     */
    public static int levelId = System.getProperty("level") == null
            ? 1 : Integer.parseInt(System.getProperty("level"));
}
