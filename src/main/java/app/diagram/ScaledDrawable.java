package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Wraps a child painter and draws it under the diagram's view offset and inverse zoom.
 */
public class ScaledDrawable implements Painter {

    protected GraphContext diagram;
    protected Painter child;

    public ScaledDrawable(GraphContext diagram, Painter child) {
        this.diagram = diagram;
        this.child = child;
    }

    /**
     * Gets the bounding box of this <code>Drawable</code> relative to
     * a <code>GraphContext</code>.
     */
    public Rectangle getBounds() {
        // transform our bbox into the diagram's coordinate system,
        // based on the diagram's offset and its zoom
        Rectangle bbox = getChildBounds();
        Point2D offset = diagram.getViewOffset();
        // Zoom 2 gives a factor of 0.5. Zoom 0 gives infinity rather than an exception, since this
        // is double division.
        double factor = 1.0 / diagram.getZoom();
        AffineTransform t = new AffineTransform();
        // Translate, then scale: a point p maps to offset + p * factor. Offset (10,20), zoom 2 and
        // point (40,40) give (30,40).
        t.translate(offset.getX(), offset.getY());
        t.scale(factor, factor);
        Shape r = t.createTransformedShape(bbox);
        // Rounds the transformed box outward to integer bounds.
        return r.getBounds();
    }

    /**
     * paints this <code>Drawable</code> relative to a
     * <code>GraphContext</code>.
     */
    public void paint(Graphics2D graphics) {
        // set transformation relating the diagram positioning params
        AffineTransform oldTrafo = graphics.getTransform();
        // A registered transform replaces the current one. Outside strict mode the offset and zoom
        // are then not applied; in strict mode they are applied on top of it.
        RenderInfo renderInfo = RenderInfoRegistry.lookup(graphics);
        if (renderInfo != null && renderInfo.getTransform() != null) {
            graphics.setTransform(renderInfo.getTransform());
            if (!Controller.strict) {
                paintChild(graphics);
                graphics.setTransform(oldTrafo);
                return;
            }
        }
        Point2D offset = diagram.getViewOffset();
        double factor = 1.0 / diagram.getZoom();
        graphics.translate(offset.getX(), offset.getY());
        graphics.scale(factor, factor);
        paintChild(graphics);
        // Restores the caller's transform after painting.
        graphics.setTransform(oldTrafo);
    }

    protected void paintChild(Graphics2D _g) {
        child.paint(_g);
    }

    protected Rectangle getChildBounds() {
        return child.getBounds();
    }
}
