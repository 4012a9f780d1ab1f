/*
 * Holds the point where a drag started, fixed when it is constructed.
 */
package app.diagram;

import X.geom.Vec2;

/**
 * Where a drag started.
 */
public class SnapSource {

    private final Vec2 point;

    public SnapSource(Vec2 point) {
        this.point = point;
    }

    public Vec2 getPoint() {
        return this.point;
    }
}
