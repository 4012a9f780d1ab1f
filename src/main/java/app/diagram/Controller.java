package app.diagram;

import graph.base.Node;

/**
 * Controls the interaction with a view: whether it is active, and the node last hit.
 */
public class Controller {

    /** Read by the view code; never set. */
    public static boolean flag;
    /**
     * Static: one value shared by every Controller.
     */
    public static boolean strict;
    public static boolean stopped;

    private final GraphContext view;
    private boolean active;
    /**
     * Null until setHitNode, which may also set it back to null.
     */
    private Node hitNode;

    public Controller(GraphContext view) {
        this.view = view;
    }

    public GraphContext getView() {
        return this.view;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Node getHitNode() {
        return this.hitNode;
    }

    public void setHitNode(Node node) {
        this.hitNode = node;
    }
}
