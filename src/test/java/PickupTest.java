/*
 * Exercises pickups on level 0 through static game state that Play.level resets before each test:
 * walking right onto a defeated boss's drop takes it, a full inventory refuses a drop, and an
 * untaken drop expires.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PickupTest {
    @Test
    public void walkingOntoADropTakesItAndItsLabelRises() {
        Play.level(0);
        Boss boss = Play.spawn(0, 15, 0, 6, 1, 200, 128);
        Sprites.defeat(boss);
        Boss drop = Play.find(-6);
        GameCanvas.press(Canvas.RIGHT);
        // The loop stops after 30 ticks, so the test fails instead of hanging if the drop is never
        // taken.
        for (int i = 0; i < 30 && drop.inUse; i++)
            GameCanvas.tick();
        assertFalse(drop.inUse);
        assertEquals(1, Sprites.inventory.count((byte) 1));
        Boss label = Play.find(-2);
        assertTrue(label.shown);
        // Six more ticks remove the label.
        Play.ticks(6);
        assertFalse(label.inUse);
    }

    @Test
    public void aFullBagRefusesAndSaysSo() {
        Play.level(0);
        Sprites.equipment.addItem((byte) 1);
        Boss taken = Play.spawn(-1, -7, 1, 0, 0, 128, 128);
        GameCanvas.tick();
        assertFalse(taken.inUse);
        assertFalse(Play.find(-3).shown);

        // Two items fill the capacity of 2 that Play.level gives, so the next drop is refused and
        // the count stays at 2.
        Sprites.inventory.addItem((byte) 0);
        Sprites.inventory.addItem((byte) 0);
        Boss refused = Play.spawn(-1, -6, 3, 0, 0, 128, 128);
        GameCanvas.tick();
        assertTrue(refused.inUse);
        assertEquals(-4, Play.find(-4).type);
        assertEquals(2, Sprites.inventory.count);
    }

    @Test
    public void anUntakenDropIsGoneAfterOneHundredUpdates() {
        Play.level(0);
        Boss drop = Play.spawn(-1, -7, 2, 0, 0, 400, 400);
        // The drop is still present after 100 updates, and the 101st removes it.
        Play.ticks(100);
        assertTrue(drop.inUse);
        GameCanvas.tick();
        assertFalse(drop.inUse);
    }
}
