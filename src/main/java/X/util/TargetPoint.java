package X.util;

import X.geom.Vec2;

/**
 * A point that an animation moves to.
 */
public class TargetPoint extends Vec2 {

    /**
     * Equals any Vec2 with the same coordinates, as equals checks only for Vec2.
     */
    public TargetPoint(double x, double y) {
        super(x, y);
    }
}
