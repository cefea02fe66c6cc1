/*
 * Runs the game from static state shared by every method. The constructor loads images and calls
 * startLevel, which fills a fixed pool of 48 sprite slots from a level table. run then repeats
 * tick, repaint and an 80 ms sleep. tick updates each sprite in use, press turns keys into player
 * moves or attacks on nearby Bosses, and paint draws a checkerboard map, the sprites, a flash and
 * the HUD around a camera that follows the player. startLevel must run before tick, press or
 * paint, since they read player and every slot.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game loop. The world is static: slot 0 of sprites is the player, 1 to 47 hold Boss
 * objects reused through inUse.
 */
public final class GameCanvas extends Canvas implements Runnable {
    /**
     * Slot 0 holds the player; startLevel puts a Boss in each of 1 to 47, so the loops over those
     * slots can cast to Boss.
     */
    public static Entity[] sprites = new Entity[48];
    public static Entity player;
    /**
     * Frame sets by index; an entry stays null when its image failed to load.
     */
    public static Overlay[] overlays = new Overlay[17];
    /**
     * The scene event running, -1 for none.
     */
    public static byte sceneEvent = -1;
    static boolean wander = false;
    /**
     * Offset from -3 to 3 added to both camera coordinates; zero unless wander is on.
     */
    private static int shake = 0;

    public GameCanvas() {
        // Read before startLevel so the camera clamps use the real canvas size.
        GameConfig.screenWidth = getWidth();
        GameConfig.screenHeight = getHeight();
        for (int i = 0; i < 17; i++) {
            // Sprites.images has 16 places, so only overlays take the seventeenth file.
            if (i < 16)
                Sprites.images[i] = load("/i" + i + ".png");
            Image img = load("/o" + i + ".png");
            // A frame set's cells are squares as wide as the image is high.
            if (img != null)
                overlays[i] = new Overlay(img, img.getHeight());
        }
        startLevel();
    }

    private static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            // A file that cannot be read gives null instead of stopping the constructor.
            return null;
        }
    }

    /**
     * Places the player and the sprites of level GameRenderer.levelId.
     */
    public static void startLevel() {
        // Fresh objects on each call, so a restart drops every earlier sprite and its state.
        player = sprites[0] = new Entity();
        player.inUse = true;
        player.hp = player.maxHp = 100;
        player.frameSet = 1;
        // Tile 8 on both axes: 8 * 16 = 128 pixels.
        player.posX = player.posY = 8 * GameConfig.tileSize;
        for (int i = 1; i < 48; i++)
            sprites[i] = new Boss();
        int[] l = LevelData.levels[GameRenderer.levelId];
        // Nine numbers a sprite: level 1's first row (state 0, animation 0, type 15, subType 0,
        // direction 6, frame set 2, param 1, tile 13, 8) lands at 208, 128. An empty row, as for
        // level 0, places none.
        for (int i = 0; i < l.length; i += 9)
            spawnSpriteAt(l[i], l[i + 1], l[i + 2], (byte) l[i + 3], l[i + 4], l[i + 5], (byte) l[i + 6],
                          l[i + 7] * GameConfig.tileSize, l[i + 8] * GameConfig.tileSize);
    }

    /**
     * Takes a free slot. state -1 gives no behaviour; animation -1 the default one. Null when every
     * slot is in use.
     */
    public static Boss spawnSpriteAt(int state, int animation, int type, byte subType, int direction,
                                     int frameSet, byte param, int x, int y) {
        // First free slot from 1; slot 0, the player, is never handed out.
        for (int i = 1; i < 48; i++) {
            Boss s = (Boss) sprites[i];
            if (s.inUse)
                continue;
            s.inUse = true;
            s.state = state;
            s.setAnimation(animation < 0 ? 1 : animation, true);
            s.type = type;
            s.subType = subType;
            s.setDirection((byte) direction);
            s.frameSet = frameSet;
            s.param = param;
            s.posX = s.targetX = x;
            s.posY = s.targetY = y;
            // Stats row is param * 8: param 1 gives sight range 64 and walk speed 768.
            s.sightRange = LevelData.enemyStats[param * 8 + 2];
            s.walkSpeed = LevelData.enemyStats[param * 8 + 3];
            s.frame = subType;
            s.flashTimer = type == 0 ? 0 : -1;
            // init and start run after every field above is set, so they can read them.
            s.init();
            s.start();
            return s;
        }
        // Every slot is in use; callers must handle null.
        return null;
    }

    public void run() {
        while (true) {
            tick();
            repaint();
            serviceRepaints();
            try {
                // One tick per pass plus this sleep gives at most about 12 updates a second.
                Thread.sleep(80);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * One update of every sprite in play; one that an event flagged 0x20 is done and leaves.
     */
    public static synchronized void tick() {
        shake = wander ? FontHelper.random(-3, 3) : 0;
        // Counts down to 0; paint flashes while bit 2 is set, so a start of 20 gives two updates
        // on, two off.
        if (Sprites.effectTime > 0)
            Sprites.effectTime--;
        // Slot 0 is included, so the player updates here as well.
        for (int i = 0; i < 48; i++) {
            Entity s = sprites[i];
            if (!s.inUse)
                continue;
            s.update();
            // Checked after update, so the update that sets 0x20 is the sprite's last.
            if ((s.flags & 0x20) != 0) {
                System.out.println("sprite " + i + " of type " + s.type + " done");
                s.reset();
            }
        }
        // A one-shot action (subType 15 or 36) ends when its animation finishes; the player then
        // stands with animation 0.
        if (player.animDone && player.subType != 0) {
            player.subType = 0;
            player.setAnimation(0, false);
        }
        // isSceneRunning is true when no scene event is set, so the player moves only then.
        if (isSceneRunning())
            player.step();
    }

    protected void keyPressed(int keyCode) {
        // Key 0 becomes -1, which press treats as player action 15.
        press(keyCode == KEY_NUM0 ? -1 : getGameAction(keyCode));
    }

    /**
     * Letting go of the arrow the player walks by stops it.
     */
    protected void keyReleased(int keyCode) {
        // direction gives -1 for keys other than arrows, and the player's direction is 0 to 7, so
        // only a matching arrow stops it.
        if (direction(getGameAction(keyCode)) == player.getDirection())
            player.halt();
    }

    /**
     * Any key ends a scene event. Arrows walk, FIRE attacks (player action 36), -1 (key 0) is
     * player action 15.
     */
    public static synchronized void press(int action) {
        // The key only ends the event.
        if (sceneEvent >= 0) {
            sceneEvent = -1;
            return;
        }
        int d = direction(action);
        if (d >= 0) {
            player.setDirection((byte) d);
            // 1024 / 256 = 4 pixels a tick along that axis until halt.
            player.setSpeed(1024);
        } else if (action == -1) {
            player.subType = 15;
            player.setAnimation(4, true);
        } else if (action == FIRE) {
            player.subType = 36;
            player.setAnimation(5, true);
            for (int i = 1; i < 48; i++) {
                // Hits each Boss whose box comes within 24 pixels of the player's position on
                // every side.
                Boss s = (Boss) sprites[i];
                // canAttack may reset the sprite, which then takes no hit.
                if (s.inUse && player.hitTest(s, 24, 24, 24, 24) && s.canAttack() && s.inUse) {
                    // Ten per hit, never below 0; the target then stops and goes to state and
                    // animation 7.
                    s.hp = Math.max(0, s.hp - 10);
                    s.healthBarTimer = 0;
                    s.halt();
                    s.state = 7;
                    s.setAnimation(7, true);
                }
            }
        }
    }

    /**
     * Only the four axes; keys cannot choose a diagonal.
     */
    private static int direction(int action) {
        return action == UP ? 0 : action == RIGHT ? 2 : action == DOWN ? 4 : action == LEFT ? 6 : -1;
    }

    protected void paint(Graphics g) {
        int w = GameConfig.screenWidth;
        int h = GameConfig.screenHeight;
        int t = GameConfig.tileSize;
        int cx = getCameraX();
        int cy = getCameraY();
        g.setClip(0, 0, w, h);
        // Only tiles the view covers; starting at cy / t keeps the partly shown first tile.
        // Colours alternate by the parity of x + y.
        for (int y = cy / t; y * t < cy + h; y++) {
            for (int x = cx / t; x * t < cx + w; x++) {
                g.setColor(((x + y) & 1) == 0 ? 0x306030 : 0x407040);
                g.fillRect(x * t - cx, y * t - cy, t, t);
            }
        }
        // Every sprite is drawn before any status, so status sits above all sprites; slot order is
        // draw order.
        for (int i = 0; i < 48; i++)
            if (sprites[i].inUse)
                sprites[i].paintTarget(g);
        for (int i = 0; i < 48; i++)
            if (sprites[i].inUse)
                sprites[i].paintStatus(g);
        if ((Sprites.effectTime & 2) != 0) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, w, h);
        }
        if (!isHudHidden()) {
            g.setColor(0xFFFFFF);
            g.drawString("HP " + player.hp, 2, 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * The camera shakes while on.
     */
    public static void setWander(boolean on) {
        wander = on;
    }

    public static int getCameraX() {
        // Shake is added after clamping, so the view can pass the map edge by up to 3 pixels.
        return camera(player.posX, GameConfig.screenWidth) + shake;
    }

    public static int getCameraY() {
        return camera(player.posY, GameConfig.screenHeight) + shake;
    }

    /**
     * Centres pos on the screen, keeping the view on the map.
     */
    private static int camera(int pos, int screen) {
        // With a 1024-pixel map and a 176-pixel screen max is 848: a player at 128 gives 40, one
        // at 1000 gives 848.
        int max = GameConfig.mapTiles * GameConfig.tileSize - screen;
        pos -= screen / 2;
        return pos < 0 ? 0 : (pos > max ? max : pos);
    }

    public static boolean isSceneRunning() {
        return sceneEvent < 0;
    }

    public static boolean isHudHidden() {
        return sceneEvent >= 0;
    }

    /**
     * First in-use slot from 1 with that type, so never the player; null when none.
     */
    public static Entity findSceneObject(byte type) {
        for (int i = 1; i < 48; i++)
            if (sprites[i].inUse && sprites[i].type == type)
                return sprites[i];
        return null;
    }
}
