package app.diagram;

import java.awt.Graphics2D;

/**
 * A painter of a controller's view, made after another one, its base.
 */
public abstract class PainterBase {

    /**
     * Set once; subclasses reach the painter they were made after.
     */
    protected final PainterBase base;

    protected PainterBase(PainterBase base) {
        this.base = base;
    }

    public abstract void paint(Graphics2D graphics, Controller controller);
}
