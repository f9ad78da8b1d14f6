/*
 * Component whose constructor blocks until the image loads or fails, then paints it unscaled at
 * the top-left.
 */
package app.client.ui.widgets.image;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * Shows an image at its own size, once loaded.
 */
public class ImageView extends Component {
    private Image image;

    public ImageView(Image image) {
        this.image = image;
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(image, 0);
        try {
            // An interrupt ends the wait early, so the size may still be unknown.
            tracker.waitForID(0);
        } catch (InterruptedException e) {
        }
    }

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, this);
    }

    public Dimension getPreferredSize() {
        // Width and height are -1 until known; max clamps them to zero.
        return new Dimension(Math.max(image.getWidth(this), 0), Math.max(image.getHeight(this), 0));
    }
}
