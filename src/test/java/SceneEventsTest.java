/*
 * Checks scene events. On level 2, one tick removes sprite 2, keeps sprite 3, hides the HUD and
 * starts an effect; the next tick stops boss 27; UP restores the HUD; sprite 4 goes once the
 * player nears it. On level 7, an object goes after its boss's defeat. Type 0 walkers take speed
 * and animation from their subtype.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SceneEventsTest {
    @Test
    public void levelTwoObjectsActOnTheirEvents() {
        Play.level(2);
        Boss boss = Play.find(27);
        // A nonzero speed lets the later zero check show that the event stopped the boss.
        boss.setSpeed(1024);
        Entity flagged = GameCanvas.sprites[2];
        Entity kept = GameCanvas.sprites[3];
        Entity reached = GameCanvas.sprites[4];
        GameCanvas.tick();
        assertFalse(flagged.inUse);
        assertTrue(kept.inUse);
        assertTrue(GameCanvas.isHudHidden());
        assertTrue(Sprites.effectTime > 0);
        GameCanvas.tick();
        assertEquals(0, boss.speed);

        GameCanvas.press(Canvas.UP);
        assertTrue(GameCanvas.isSceneRunning());
        GameCanvas.tick();
        assertFalse(GameCanvas.isHudHidden());

        // The player is placed ten units above sprite 4, which stays through three ticks and goes
        // on the fourth.
        GameCanvas.player.posY = reached.posY - 10;
        GameCanvas.press(-1);
        Play.ticks(3);
        assertTrue(reached.inUse);
        GameCanvas.tick();
        assertFalse(reached.inUse);
    }

    @Test
    public void theLevelSevenObjectIsFlaggedOnceItsBossIsGone() {
        Play.level(7);
        Entity object = Play.find(6);
        GameCanvas.tick();
        assertTrue(object.inUse);
        Sprites.defeat(Play.find(29));
        GameCanvas.tick();
        assertFalse(object.inUse);
    }

    @Test
    public void typeZeroWalksByItsSubtypeWithItsIconShown() {
        Play.level(0);
        Boss slow = Play.spawn(1, 0, 6, 2, 0, 300, 300);
        Boss fast = Play.spawn(1, 0, 7, 2, 0, 300, 400);
        assertEquals(6, slow.animation);
        assertEquals(12, fast.animation);
        assertEquals(0, slow.flashTimer);
        assertEquals(6, slow.frame);
        GameCanvas.tick();
        // From x 300, one tick moves subtype 6 by 4 and subtype 7 by 5.
        assertEquals(304, slow.posX);
        assertEquals(305, fast.posX);
    }
}
