package graph.common;

/**
 * Where an edge end sits relative to the center of its node.
 */
public class Offset {

    /**
     * The edge end sits at the node's center.
     */
    public static final Offset DEFAULT = new Offset(0, 0);

    private final double dx;
    private final double dy;

    public Offset(double dx, double dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
