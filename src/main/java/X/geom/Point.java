package X.geom;

/**
 * A point of the plane.
 */
public class Point extends Vec2 {

    /**
     * Equals any Vec2 with the same x and y, since equals checks only for Vec2.
     */
    public Point(double x, double y) {
        super(x, y);
    }
}
