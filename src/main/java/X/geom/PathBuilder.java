package X.geom;

/**
 * The start of a path: a point and the angle the path leaves it at.
 */
public class PathBuilder {

    private double angle;
    private double x;
    /**
     * The point starts at the origin and moves only through translate.
     */
    private double y;

    public PathBuilder(double angle) {
        this.angle = angle;
    }

    public double getAngle() {
        return this.angle;
    }

    public void rotate(double theta) {
        // Rotations add up and are not brought back into any range.
        this.angle += theta;
    }

    public void translate(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    /**
     * The start point.
     */
    public Vec2 build() {
        // A new Vec2 each call; later translates do not change it.
        return new Vec2(this.x, this.y);
    }
}
