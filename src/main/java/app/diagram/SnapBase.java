package app.diagram;

import X.geom.Vec2;

import java.awt.geom.Point2D;

/**
 * A snapper of a drag, with its weight and the painter that shows its snap. snapPoint moves the
 * result and returns the snap state: bit 1 for x, bit 2 for y.
 */
public abstract class SnapBase {

    final double weight;
    final Painter painter;

    protected SnapBase(double weight, Painter painter) {
        this.weight = weight;
        this.painter = painter;
    }

    /**
     * Leaves the painter null.
     */
    protected SnapBase(double weight) {
        this(weight, null);
    }

    public abstract boolean matchesTarget(Vec2 source, Vec2 target, byte state);

    /**
     * Example: snapping both x and y returns 3; snapping neither returns 0.
     */
    public abstract byte snapPoint(Vec2 source, Point2D.Double result, byte state);
}
