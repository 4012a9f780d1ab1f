package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A SnapLine that is drawn within bounds.
 */
public class BoundedSnapLine extends SnapLine {

    public BoundedSnapLine(double x, double y) {
        super(x, y);
    }

    /**
     * A painter that draws the bounds, a segment when one side is 0.
     */
    public Painter createPainter(final Rectangle2D bounds) {
        return new Painter() {
            public void paint(Graphics2D graphics) {
                // The rectangle is read at paint time, so later changes to it show.
                graphics.draw(bounds);
            }

            public Rectangle getBounds() {
                // The smallest integer Rectangle that encloses the bounds.
                return bounds.getBounds();
            }
        };
    }
}
