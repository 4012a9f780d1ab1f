package app.diagram;

import java.awt.geom.Point2D;

/**
 * Keeps a dragged point where it may go; constrainPoint returns the snap state like SnapBase.
 */
public abstract class DragConstraint {

    /**
     * Fixed per constraint once built.
     */
    final double weight;
    final Painter painter;

    protected DragConstraint(double weight, Painter painter) {
        this.weight = weight;
        this.painter = painter;
    }

    /**
     * newPos is moved in place to where the point may go; the byte is the snap state.
     */
    public abstract byte constrainPoint(X.geom.Point src, Point2D.Double newPos, byte mask);

    public abstract boolean isValidPosition(X.geom.Point src, X.geom.Point tar, byte mask);
}
