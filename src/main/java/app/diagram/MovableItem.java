package app.diagram;

/**
 * An item being dragged, at its position before the drag.
 */
public class MovableItem {

    /**
     * Set once, so it keeps the position from before the drag.
     */
    private final X.geom.Point position;

    public MovableItem(X.geom.Point position) {
        this.position = position;
    }

    public X.geom.Point getPosition() {
        return this.position;
    }
}
