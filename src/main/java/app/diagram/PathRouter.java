package app.diagram;

import X.geom.PathBuilder;
import X.geom.Vec2;

/**
 * Routes a path from its start to an anchor on the box of a handle set.
 */
public class PathRouter {

    private final boolean reversed;

    public PathRouter(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    /**
     * A path from start towards the anchor, or towards the center of the width by height box
     * of the handles when there is no anchor.
     */
    public PathBuilder route(Vec2 start, HandleSet handles, double width, double height, AnchorPoint anchor) {
        // Example: with no anchor, minX 10 and width 40 aim at x 30.
        double x = anchor != null ? anchor.x : handles.getMinX() + width / 2;
        double y = anchor != null ? anchor.y : handles.getMinY() + height / 2;
        // Angle from start to the target; atan2 also covers vertical lines and gives 0 when start
        // equals the target.
        PathBuilder path = new PathBuilder(Math.atan2(y - start.y, x - start.x));
        path.translate(start.x, start.y);
        return path;
    }

    /**
     * The anchor at the middle of the given side (a Direction) of the handles' box, arriving
     * along the path's angle; the current anchor stays when the set has no handles.
     */
    public AnchorPoint adjustAnchor(PathBuilder path, HandleSet handles, AnchorPoint current, byte side) {
        // Checked first, because an empty set's box is an empty box at 0, 0.
        if (handles.size() == 0) {
            return current;
        }
        // Example: a box at 10, 20, sized 40 by 30, has its middle at 30, 35; NORTH gives 30, 20.
        double midX = handles.getMinX() + handles.getWidth() / 2;
        double midY = handles.getMinY() + handles.getHeight() / 2;
        switch (side) {
        case Direction.NORTH:
            return new AnchorPoint(midX, handles.getMinY(), path.getAngle());
        case Direction.EAST:
            return new AnchorPoint(handles.getMinX() + handles.getWidth(), midY, path.getAngle());
        case Direction.SOUTH:
            return new AnchorPoint(midX, handles.getMinY() + handles.getHeight(), path.getAngle());
        // Any other side value gives the middle of the left side.
        default:
            return new AnchorPoint(handles.getMinX(), midY, path.getAngle());
        }
    }
}
