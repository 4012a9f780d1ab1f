package app.diagram;

import graph.base.Node;
import graph.base.NodeCursor;
import X.geom.Vec2;
import X.core.ViewContext;
import X.items.GraphItem;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints the items of a view and, when enabled, an overlay on top of them. Drags snap to the
 * centers of the view's nodes within its tolerance, times its scale.
 */
public class PaintOwner {

    final GraphContext view;
    Shape overlay;
    private boolean overlayEnabled;
    /**
     * Snap distance before scaling, 8 unless changed.
     */
    double tolerance = 8;
    private double scale = 1;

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
        // Compared by identity; a null target fills the items whose node is null.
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
        // Needs an overlay to have been set.
        return owner.overlay.getBounds2D();
    }

    static double tolerance(PaintOwner owner) {
        return owner.tolerance;
    }

    static double accessScale(PaintOwner owner) {
        return owner.scale;
    }

    /**
     * The node center nearest to the point within the distance, or null.
     */
    static Vec2 anchorAt(PaintOwner owner, double x, double y, double distance) {
        return anchorAt(owner, x, y, distance, new Bounds2D());
    }

    /**
     * The node center nearest to the point within the distance that the constraint holds, or
     * null.
     */
    private static Vec2 anchorAt(PaintOwner owner, double x, double y, double distance, Bounds2D constraint) {
        Vec2 anchor = null;
        // Walks every node of the view's graph on each call; the view needs a graph.
        for (NodeCursor it = owner.view.getGraph().nodes(); it.ok(); it.next()) {
            Rectangle2D bounds = owner.view.getGraph().getRealizer(it.node()).getBounds();
            double d = Point2D.distance(x, y, bounds.getCenterX(), bounds.getCenterY());
            // With <=, a node exactly at the distance counts. Each hit shrinks the distance, so
            // the nearest center wins, and on a tie the later node replaces the earlier.
            if (d <= distance && constraint.contains(bounds.getCenterX(), bounds.getCenterY())) {
                distance = d;
                anchor = new Vec2(bounds.getCenterX(), bounds.getCenterY());
            }
        }
        return anchor;
    }

    /**
     * Clamps the point into the constraint, then moves it onto the nearest anchor within
     * tolerance times scale that the constraint holds.
     */
    static X.geom.Point constrainBend(PaintOwner owner, double x, double y, double scale, double tolerance, Bounds2D constraint) {
        Point2D.Double p = new Point2D.Double(x, y);
        // Clamped first, so the search starts from a point inside the constraint.
        constraint.clampPoint(p);
        // Example: tolerance 8 at scale 0.5 searches within 4.
        Vec2 anchor = anchorAt(owner, p.x, p.y, tolerance * scale, constraint);
        if (anchor != null) {
            return new X.geom.Point(anchor.x, anchor.y);
        }
        // With no anchor, the clamped point is returned, not the one passed in.
        return new X.geom.Point(p.x, p.y);
    }
}
