package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints something and tells the area it paints.
 */
public interface Painter {
    void paint(Graphics2D graphics);
    Rectangle getBounds();
}
