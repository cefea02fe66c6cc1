/**
 * The game's tables.
 */
public final class LevelData {
    /**
     * Eight numbers a row, the row being a sprite's param: hp, attack, sight range, walk speed,
     * what it drops (-6 an item, -7 equipment, 0 nothing), the dropped id, and two unused.
     */
    public static final int[] enemyStats = {
        0, 0, 0, 0, 0, 0, 0, 0,
        20, 4, 64, 768, -6, 1, 0, 0,
        20, 4, 64, 768, -6, 2, 0, 0,
        20, 4, 64, 768, -6, 1, 0, 0,
        30, 5, 48, 768, -7, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        40, 6, 64, 1024, -7, 2, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        60, 0, 0, 0, -7, 3, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        30, 6, 64, 1024, -6, 3, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 5, 0, 0, 0, 0, 0, 0,
    };

    /**
     * Seven numbers per equipment id, the first its column in Sprites.images[12].
     */
    public static final int[] itemFrames = {
        0, 0, 0, 0, 0, 0, 0,
        1, 0, 0, 0, 0, 0, 0,
        2, 0, 0, 0, 0, 0, 0,
        3, 0, 0, 0, 0, 0, 0,
    };

    /**
     * Per animation: ticks per frame, the event sent to runFunction on each tick (-1 none), then
     * the cells of its frames.
     */
    public static final byte[][] animations = {
        {3, 2, 0, 1},                   // 0 standing
        {2, 2, 0, 1, 2, 3, 4, 5, 6, 7}, // 1 default: shots, fire, effects, pickups, labels
        {2, 2, 2, 3},                   // 2 walking in
        {2, 2, 2, 3},                   // 3 walking
        {2, -1, 4, 5, 6, 7},            // 4 player action 15
        {1, -1, 4, 5, 6},               // 5 player attack
        {3, 2, 4, 5, 6},                // 6 attack; type 0 walk
        {2, 2, 0, 1, 2, 3, 4, 5, 6, 7}, // 7 knocked down
        {4, 0, 0, 1},                   // 8 scene object, event 0
        {4, 1, 0, 1},                   // 9 event 1
        {4, 3, 0, 1},                   // 10 event 3
        {4, 4, 0, 1},                   // 11 event 4
        {3, 2, 2, 3},                   // 12 type 0 fast walk
        {4, 5, 0, 1},                   // 13 event 5
    };

    /**
     * Per level, nine numbers a sprite, as GameCanvas.spawnSpriteAt takes them: state, animation,
     * type, subType, direction, frame set, param, then tile x and y.
     */
    public static final int[][] levels = {
        {},
        {
            0, 0, 15, 0, 6, 2, 1, 13, 8,
            0, 0, 15, 0, 6, 2, 2, 20, 12,
            0, 0, 15, 0, 6, 2, 3, 14, 18,
            1, -1, 0, 2, 2, 1, 0, 2, 12,
        },
        {
            0, 0, 27, 0, 6, 2, 4, 15, 8,
            0, 8, 6, 0, 0, 3, 0, 10, 5,
            0, 8, 6, 0, 0, 3, 1, 12, 5,
            0, 9, 6, 0, 0, 3, 0, 8, 11,
            0, 10, 6, 0, 0, 3, 0, 10, 12,
            0, 13, 6, 0, 0, 3, 0, 12, 12,
        },
        {}, {}, {}, {},
        {
            0, 0, 29, 0, 6, 14, 7, 14, 8,
            0, 11, 6, 0, 0, 3, 0, 8, 12,
        },
        {}, {},
        {
            0, 0, 31, 0, 4, 2, 10, 8, 10,
            0, 11, 6, 0, 0, 3, 0, 8, 12,
        },
    };
}
