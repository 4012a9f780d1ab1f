package app.diagram;

import X.base.Item;
import X.geom.Vec2;

/**
 * Places items at its length from the origin, in a view.
 */
public class ArcLayout {

    private final double length;
    private final GraphContext context;

    public ArcLayout(double length, GraphContext context) {
        this.length = length;
        this.context = context;
    }

    public double getLength() {
        return this.length;
    }

    public GraphContext getContext() {
        return this.context;
    }

    /**
     * The point at the layout's length along the angle.
     */
    public Vec2 place(Item item, double angle) {
        // The item is not read; the point depends only on angle in radians and length. Length 10
        // at angle π/2 gives about (0, 10).
        return new Vec2(Math.cos(angle) * this.length, Math.sin(angle) * this.length);
    }
}
