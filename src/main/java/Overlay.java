import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A frame set: one image cut into a row of square cells.
 */
public final class Overlay {
    public Image image;
    public int size;

    public Overlay(Image image, int size) {
        this.image = image;
        this.size = size;
    }

    /**
     * Draws cell frame centred on (x, y).
     */
    public void draw(Graphics g, int frame, int x, int y, boolean flipX, boolean flipY) {
        int t = Sprite.TRANS_NONE;
        if (flipX)
            t = flipY ? Sprite.TRANS_ROT180 : Sprite.TRANS_MIRROR;
        else if (flipY)
            t = Sprite.TRANS_MIRROR_ROT180;
        g.drawRegion(image, frame * size, 0, size, size, t, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
