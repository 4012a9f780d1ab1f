package graph.hierarchy.view;

import graph.base.Node;
import graph.common.Port;
import app.diagram.Graph;

/**
 * Creates the ports that a ViewAdapter hands on.
 */
public class PortCreator {

    /**
     * Every call returns a new Port for node; graph does not enter into it.
     */
    public Port createPort(Graph graph, Node node) {
        return new Port(node);
    }
}
