package app.diagram;

import java.awt.geom.Point2D;

/**
 * A <code>DragConstraint</code> that keeps a dragged bend on the position
 * computed by its <code>PaintOwner</code>, relative to the bend's
 * initial coordinates.
 */
class BendDragHandler extends DragConstraint {

    private final X.geom.Point initialCoordinates;
    private final BendInfo bendInfo;
    private final PaintOwner owner;

    BendDragHandler(PaintOwner owner, final double _weight,
                    final Painter _painter, final X.geom.Point _initialCoordinates,
                    final BendInfo _bendInfo) {
        super(_weight,
                _painter);
        this.owner = owner;
        initialCoordinates = _initialCoordinates;
        bendInfo = _bendInfo;
    }

    /**
     * Moves the tentative position of the bend onto the constrained
     * position, if it differs.
     */
    public byte constrainPoint(final X.geom.Point src, final Point2D.Double newPos,
                               final byte mask) {
        // Returns 0 if the position is unchanged. If either coordinate differs, it returns 3 and
        // both coordinates are overwritten.
        byte flags = 0;
        // The offset from the bend's initial coordinates selects the constraint through bendInfo.
        double dx = newPos.x - initialCoordinates.x;
        double dy = newPos.y - initialCoordinates.y;
        // The scale is divided by the view zoom, so at zoom 2 it is halved.
        final X.geom.Point constrained = PaintOwner.constrainBend(owner, newPos.x, newPos.y,
                PaintOwner.accessScale(owner) / owner.view.getZoom(),
                owner.tolerance,
                bendInfo.constraintFor(dx, dy));
        if (newPos.x != constrained.x || newPos.y != constrained.y) {
            // both coordinates were adjusted
            flags = 3;
            newPos.x = constrained.x;
            newPos.y = constrained.y;
        }
        return flags;
    }

    // the target is valid only if it already is the constrained position
    public boolean isValidPosition(final X.geom.Point src, final X.geom.Point tar,
                                   final byte mask) {
        double dx = tar.x - initialCoordinates.x;
        double dy = tar.y - initialCoordinates.y;

        // This is the same computation as constrainPoint, so a point that constrainPoint returns
        // passes this check.
        final X.geom.Point constrained = PaintOwner.constrainBend(owner, tar.x, tar.y,
                PaintOwner.accessScale(owner) / owner.view.getZoom(),
                owner.tolerance,
                bendInfo.constraintFor(dx, dy));
        // Exact equality with no tolerance.
        return constrained.equals(tar);
    }

}
