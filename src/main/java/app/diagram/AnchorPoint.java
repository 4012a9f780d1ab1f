package app.diagram;

/**
 * The point where a path ends, with the angle it arrives at.
 */
public class AnchorPoint {

    /**
     * Package-private with no getters; only the angle is public.
     */
    final double x;
    final double y;
    private final double angle;

    public AnchorPoint(double x, double y, double angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }

    public double getAngle() {
        return this.angle;
    }
}
