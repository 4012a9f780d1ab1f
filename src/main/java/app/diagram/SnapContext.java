package app.diagram;

import X.geom.Vec2;

/**
 * The point a drag snaps against.
 */
public class SnapContext {

    /**
     * Set once at construction.
     */
    private final Vec2 point;

    public SnapContext(Vec2 point) {
        this.point = point;
    }

    public Vec2 getPoint() {
        return this.point;
    }
}
