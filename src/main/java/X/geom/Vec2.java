package X.geom;

/**
 * A point or vector of the plane; equal when both coordinates are.
 */
public class Vec2 {

    /**
     * Public and final: the coordinates never change after construction.
     */
    public final double x;
    public final double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public boolean equals(Object o) {
        // Compared with ==, so 0.0 equals -0.0 and a NaN coordinate never equals itself.
        return o instanceof Vec2 && ((Vec2)o).x == this.x && ((Vec2)o).y == this.y;
    }

    public int hashCode() {
        return Double.valueOf(this.x).hashCode() * 31 + Double.valueOf(this.y).hashCode();
    }
}
