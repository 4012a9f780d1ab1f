package X.util;

/**
 * A point that an animation moves to.
 */
public class TargetPoint {

    private final double x;
    private final double y;

    public TargetPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }
}
