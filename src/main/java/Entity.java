import javax.microedition.lcdui.Graphics;

/**
 * A sprite on the map. Positions are in pixels, speed and height in 1/256 pixel. Directions run
 * clockwise from 0 (up) to 7; even ones are the four axes.
 */
public class Entity {
    static final int[] DX = {0, 1, 1, 1, 0, -1, -1, -1};
    static final int[] DY = {-1, -1, 0, 1, 1, 1, 0, -1};

    public boolean inUse = false;
    public int type = 0;
    public int subType = 0;
    public byte param = 0;
    public int flags = 0;
    public int state = 0;
    public int posX = 0;
    public int posY = 0;
    public int hp = 0;
    public int maxHp = 0;
    /**
     * Hit box offsets from the position: left, top, right, bottom.
     */
    public int[] bounds = {-8, -16, 8, 0};
    public int sightRange = 0;
    public int targetX = 0;
    public int targetY = 0;
    public boolean hidden = false;
    public int animation = 0;
    public int animFrame = 0;
    public int frameTime = 0;
    public boolean animDone = false;
    /**
     * Index into GameCanvas.overlays; -1 draws nothing.
     */
    public int frameSet = -1;
    public int speed = 0;
    public int walkSpeed = 1024;
    public int height = 0;
    private byte direction = 0;

    /**
     * One tick of the current animation; its event, if any, goes to runFunction first.
     */
    public void update() {
        byte event = LevelData.animations[animation][1];
        if (event >= 0)
            runFunction(event);

        byte[] a = LevelData.animations[animation];
        if (++frameTime < a[0])
            return;
        frameTime = 0;
        if (++animFrame < a.length - 2)
            return;
        animFrame = 0;
        animDone = true;
    }

    public void runFunction(byte event) {
    }

    /**
     * An animation already playing goes on unless restart is asked for.
     */
    public void setAnimation(int id, boolean restart) {
        if (id == animation && !restart)
            return;
        animation = id;
        animFrame = 0;
        frameTime = 0;
        animDone = false;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public byte getDirection() {
        return direction;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosX(int x) {
        posX = x;
    }

    public void setPosY(int y) {
        posY = y;
    }

    /**
     * A move that would leave the map does not happen and sets flag 0x4000.
     */
    public void step() {
        int x = posX + DX[direction] * speed / 256;
        int y = posY + DY[direction] * speed / 256;
        int size = GameConfig.mapTiles * GameConfig.tileSize;
        if (x < 0 || y < 0 || x >= size || y >= size) {
            flags |= 0x4000;
            return;
        }
        posX = x;
        posY = y;
    }

    public void halt() {
        speed = 0;
        flags &= ~0x80;
    }

    /**
     * Walks towards (x, y); once within one step of it, stops and sets flag 0x100.
     */
    public void moveTowards(int x, int y) {
        if (face(x - posX, y - posY, walkSpeed / 256)) {
            flags |= 0x80;
            speed = walkSpeed;
        } else {
            halt();
            flags |= 0x100;
        }
    }

    public void faceTowards(Entity e) {
        face(e.posX - posX, e.posY - posY, 0);
    }

    /**
     * Turns to the nearest of the eight directions to (dx, dy), an axis counting only beyond near
     * and beyond half the other; false when neither does.
     */
    private boolean face(int dx, int dy, int near) {
        int ax = Math.abs(dx);
        int ay = Math.abs(dy);
        int sx = ax > near && 2 * ax > ay ? (dx > 0 ? 1 : -1) : 0;
        int sy = ay > near && 2 * ay > ax ? (dy > 0 ? 1 : -1) : 0;
        for (byte d = 0; d < 8; d++) {
            if (DX[d] == sx && DY[d] == sy) {
                direction = d;
                return true;
            }
        }
        return false;
    }

    /**
     * True when e's box meets the area reaching left, top, right and bottom from this position.
     */
    public boolean hitTest(Entity e, int left, int top, int right, int bottom) {
        return e.posX + e.bounds[2] >= posX - left && e.posX + e.bounds[0] <= posX + right
                && e.posY + e.bounds[3] >= posY - top && e.posY + e.bounds[1] <= posY + bottom;
    }

    /**
     * True when the two boxes meet, this one grown by range pixels.
     */
    public boolean isTouching(Entity e, int range) {
        return hitTest(e, range - bounds[0], range - bounds[1], range + bounds[2], range + bounds[3]);
    }

    /**
     * Like isTouching, but only ahead: e must not be behind the way this sprite faces.
     */
    public boolean canSee(Entity e, int range) {
        return isTouching(e, range)
                && DX[direction] * (e.posX - posX) + DY[direction] * (e.posY - posY) >= 0;
    }

    /**
     * Now and then picks a spot up to three tiles away to walk to.
     */
    public boolean chooseTarget() {
        if (FontHelper.random(0, 40) != 0)
            return false;
        targetX = posX + FontHelper.random(-48, 48);
        targetY = posY + FontHelper.random(-48, 48);
        return true;
    }

    /**
     * Frees the slot.
     */
    public void reset() {
        inUse = false;
        flags = 0;
        speed = 0;
        height = 0;
        hidden = false;
        bounds[0] = -8;
        bounds[1] = -16;
        bounds[2] = 8;
        bounds[3] = 0;
    }

    /**
     * The current frame, centred above the position and lifted by the height.
     */
    public void paintTarget(Graphics g) {
        if (hidden || frameSet < 0)
            return;
        Overlay o = GameCanvas.overlays[frameSet];
        o.draw(g, LevelData.animations[animation][animFrame + 2],
               posX - GameCanvas.getCameraX(),
               posY - GameCanvas.getCameraY() - height / 256 - o.size / 2,
               direction >= 5, false);
    }

    public void paintStatus(Graphics g) {
    }
}
