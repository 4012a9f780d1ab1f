package app.diagram;

/**
 * A bend being dragged orthogonally: it keeps its y while the drag is mostly horizontal, else its
 * x.
 */
public class BendInfo {

    private final double x;
    private final double y;

    public BendInfo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    Bounds2D constraintFor(double dx, double dy) {
        Bounds2D bounds = new Bounds2D();
        // A tie counts as horizontal: with dx 3 and dy -3 the bend keeps its y.
        if (Math.abs(dx) >= Math.abs(dy)) {
            bounds.setVerticalBounds(this.y);
        } else {
            bounds.setHorizontalBounds(this.x);
        }
        return bounds;
    }
}
