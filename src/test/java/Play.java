/**
 * Starts a level afresh and runs the game's loop, as the canvas does.
 */
final class Play {
    /**
     * Statics outlive each test, so the inventories, event counters, effect time, scene event and
     * wander flag are reset before startLevel rebuilds the level.
     */
    static void level(int id) {
        GameRenderer.levelId = id;
        Sprites.inventory = new Inventory(2);
        Sprites.equipment = new Inventory(2);
        Sprites.eventsPlayed = 0;
        Sprites.effectsPlayed = 0;
        Sprites.effectTime = 0;
        GameCanvas.sceneEvent = -1;
        GameCanvas.wander = false;
        GameCanvas.startLevel();
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++)
            GameCanvas.tick();
    }

    static Boss find(int type) {
        return (Boss) GameCanvas.findSceneObject((byte) type);
    }

    static Boss spawn(int state, int type, int subType, int direction, int param, int x, int y) {
        // Passes -1 and 0 as the second and sixth spawnSpriteAt arguments and narrows subType and
        // param to byte, so values outside -128..127 wrap.
        return GameCanvas.spawnSpriteAt(state, -1, type, (byte) subType, direction, 0, (byte) param, x, y);
    }
}
