/*
 * Holds the seven inputs an arc is built from; none of them change after construction. Its readers
 * are static and package private, and each takes the instance as an argument. originX and originY
 * split the origin into its x and y fields, and the other readers return the stored references as
 * given, null included.
 */
package app.diagram;

import X.geom.Vec2;

/**
 * What an ArcBuilder starts from: an origin, a start point and angle, the router, the current
 * and the fixed anchor, and the layout.
 */
public class ArcInput {

    private final Vec2 origin;
    private final Vec2 start;
    private final double startAngle;
    private final PathRouter router;
    private final AnchorPoint current;
    private final AnchorPoint anchor;
    private final ArcLayout layout;

    public ArcInput(Vec2 origin, Vec2 start, double startAngle, PathRouter router, AnchorPoint current,
            AnchorPoint anchor, ArcLayout layout) {
        this.origin = origin;
        this.start = start;
        this.startAngle = startAngle;
        this.router = router;
        this.current = current;
        this.anchor = anchor;
        this.layout = layout;
    }

    /**
     * A null input or a null origin throws NullPointerException here.
     */
    static double originX(ArcInput input) {
        return input.origin.x;
    }

    static double originY(ArcInput input) {
        return input.origin.y;
    }

    static Vec2 startPoint(ArcInput input) {
        return input.start;
    }

    static double startAngle(ArcInput input) {
        return input.startAngle;
    }

    static PathRouter routerOf(ArcInput input) {
        return input.router;
    }

    static AnchorPoint currentOf(ArcInput input) {
        return input.current;
    }

    static AnchorPoint anchorOf(ArcInput input) {
        return input.anchor;
    }

    static ArcLayout layoutOf(ArcInput input) {
        return input.layout;
    }
}
