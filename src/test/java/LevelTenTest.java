/*
 * Checks level 10's boss and some sprite types on their own: helpers appearing on a timer, the
 * boss hiding and showing elsewhere, fire hurting and turning, and a sprite that shakes the camera
 * for a while.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTenTest {
    @Test
    public void theBossCallsUpItsHelpersHidesAndShowsElsewhere() {
        Play.level(10);
        Boss boss = Play.find(31);
        // No helper after 19 ticks; the 20th brings one of type 29.
        Play.ticks(19);
        assertEquals(null, Play.find(29));
        GameCanvas.tick();
        assertEquals(29, Play.find(29).type);
        int directions = 0;
        for (int i = 1; i < 48; i++)
            if (GameCanvas.sprites[i].inUse && GameCanvas.sprites[i].type == -9)
                directions |= 1 << GameCanvas.sprites[i].getDirection();
        // 0x55 sets bits 0, 2, 4 and 6: type -9 sprites face all four axes.
        assertEquals(0x55, directions);
        assertTrue(boss.hidden);
        // 61 * 16 = 976, tile 61.
        assertEquals(61 * 16, boss.posX);

        // A timer of 1 brings the boss back on the next tick.
        boss.timer = 1;
        GameCanvas.tick();
        assertFalse(boss.hidden);
        assertEquals(3, boss.state);
        assertTrue(boss.posX >= 11 * 16 && boss.posX <= 48 * 16);
        assertTrue(boss.timer >= 50);
    }

    @Test
    public void spawnersLeaveFireThatBurnsTurnsAndShakes() {
        Play.level(0);
        Entity player = GameCanvas.player;
        Boss spawner = Play.spawn(-1, -9, 0, 2, 27, 60, 128);
        Play.ticks(10);
        assertFalse(spawner.inUse);
        // 100 less 10 from the fire.
        assertEquals(90, player.hp);

        Boss boss = Play.spawn(0, 15, 0, 6, 1, 400, 400);
        player.setDirection((byte) 0);
        Play.spawn(-1, -5, 0, 0, 0, 400, 412);
        Play.ticks(2);
        assertEquals(4, boss.getDirection());
        assertEquals(24, Play.find(24).type);

        Boss shaker = Play.spawn(-1, 17, 1, 0, 0, 600, 600);
        Play.ticks(9);
        assertTrue(GameCanvas.wander);
        Play.ticks(7);
        assertFalse(shaker.inUse);
        // Both the shaker and the shake are gone 16 ticks after it appears.
        assertFalse(GameCanvas.wander);
    }
}
