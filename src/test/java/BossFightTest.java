/*
 * Drives Boss combat through the shared static game: Play sets up a level or single sprites, time
 * passes by GameCanvas.tick and attacks come by GameCanvas.press(FIRE), then hp, state, drops and
 * slot use are checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BossFightTest {
    @Test
    public void theLevelOneBossComesHitsAndFallsToThePlayersAttacks() {
        Play.level(1);
        Boss boss = (Boss) GameCanvas.sprites[1];
        Entity player = GameCanvas.player;
        // Up to 100 ticks until the boss first hits; 96 is 100 less the attack 4 in stats row 1.
        for (int i = 0; i < 100 && player.hp == 100; i++)
            GameCanvas.tick();
        assertEquals(96, player.hp);

        GameCanvas.press(Canvas.FIRE);
        // A hit takes 10 and resets the boss's healthBarTimer.
        assertEquals(10, boss.hp);
        assertEquals(0, boss.healthBarTimer);
        for (int i = 0; i < 100 && boss.inUse; i++) {
            // Attacks only while the boss is not already knocked down (state 7).
            if (boss.state != 7)
                GameCanvas.press(Canvas.FIRE);
            GameCanvas.tick();
        }
        assertFalse(boss.inUse);
        // Its defeat drops a -6 item, as its stats row names.
        assertNotNull(Play.find(-6));
    }

    @Test
    public void onlyBossesAndShotsCanBeAttackedAndAShotIsGoneByIt() {
        Play.level(0);
        Boss boss = Play.spawn(0, 15, 0, 6, 1, 140, 128);
        Boss other = Play.spawn(0, 31, 0, 6, 10, 140, 128);
        Boss shot = Play.spawn(-1, 32, 0, 6, 7, 140, 128);
        assertFalse(boss.canAttack());
        GameCanvas.player.subType = 36;
        // subType 36 is what press sets for the player's attack; only then is this boss open to
        // it.
        assertTrue(boss.canAttack());
        assertFalse(other.canAttack());
        assertTrue(shot.canAttack());
        // canAttack itself frees the shot, which is why press checks inUse again.
        assertFalse(shot.inUse);
    }

    @Test
    public void hitsStopAtZeroAndTheKnockDownDefeatsOnlyThere() {
        Play.level(0);
        Boss boss = Play.spawn(0, 15, 0, 6, 1, 150, 128);
        boss.hp = 15;
        GameCanvas.press(Canvas.FIRE);
        assertEquals(7, boss.state);
        Play.ticks(3);
        // 1536 / 256: six pixels high three ticks into the knock-down.
        assertEquals(1536, boss.height);
        Play.ticks(14);
        assertEquals(3, boss.state);
        assertEquals(5, boss.hp);

        GameCanvas.press(Canvas.FIRE);
        assertEquals(0, boss.hp);
        Play.ticks(17);
        assertFalse(boss.inUse);
        // The dropped item carries id 1 from stats row 1.
        assertEquals(1, Play.find(-6).subType);
    }

    @Test
    public void typeTwentyNineLinesUpAndShootsOnceAlongTheLine() {
        Play.level(0);
        Entity player = GameCanvas.player;
        Boss boss = Play.spawn(3, 29, 0, 6, 7, 148, 158);
        GameCanvas.tick();
        assertEquals(6, boss.getDirection());
        Boss shot = null;
        for (int i = 0; i < 20 && shot == null; i++) {
            GameCanvas.tick();
            shot = Play.find(32);
        }
        assertEquals(0, shot.getDirection());
        assertTrue(Math.abs(boss.posX - player.posX) < 6);
        Play.ticks(5);
        assertFalse(shot.inUse);
        // 100 less the attack 6 of stats row 7; the shot that starts far from the player, below,
        // leaves without doing damage.
        assertEquals(94, player.hp);

        Boss far = Play.spawn(-1, 32, 0, 6, 7, 4, 500);
        Play.ticks(2);
        assertFalse(far.inUse);
        assertEquals(94, player.hp);
    }
}
