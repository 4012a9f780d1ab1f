package app.diagram;

import X.geom.Vec2;

/**
 * A SnapCandidate that gives the painter of its line for a point snapped from a source.
 */
public abstract class LineSnapperBase extends SnapCandidate {

    protected LineSnapperBase(double coordinate, Painter painter, boolean vertical, double offset, Object owner) {
        // Every snap line field is kept by SnapCandidate; this class only adds snapToLine.
        super(coordinate, painter, vertical, offset, owner);
    }

    public abstract Painter snapToLine(SnapSource source, Vec2 point);
}
