package graph.common;

import graph.base.Node;

/**
 * A place on a node where edges attach.
 */
public class Port {

    /**
     * Fixed for the life of the port.
     */
    private final Node node;

    public Port(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return this.node;
    }
}
