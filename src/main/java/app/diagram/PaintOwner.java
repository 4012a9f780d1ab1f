package app.diagram;

import graph.base.Node;
import X.core.ViewContext;
import X.items.GraphItem;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Paints the items of a view and, when enabled, an overlay on top of them.
 */
public class PaintOwner {

    final GraphContext view;
    Shape overlay;
    private boolean overlayEnabled;

    public PaintOwner(GraphContext view) {
        this.view = view;
    }

    public void setOverlay(Shape overlay, boolean enabled) {
        this.overlay = overlay;
        this.overlayEnabled = enabled;
    }

    /**
     * Draws the item's bounds in the context's color, filled when its node is the target.
     */
    void paintItem(Graphics2D g, GraphItem item, Node target, ViewContext context) {
        g.setColor(context.getColor());
        if (item.getNode() == target) {
            g.fill(item.getBounds());
        } else {
            g.draw(item.getBounds());
        }
    }

    void paintOverlay(Graphics2D g, Shape overlay) {
        g.draw(overlay);
    }

    static boolean isOverlayEnabled(PaintOwner owner) {
        return owner.overlayEnabled;
    }

    static Rectangle2D getOverlayBounds(PaintOwner owner) {
        return owner.overlay.getBounds2D();
    }
}
