package graph.hierarchy.view;

import graph.base.Node;
import graph.common.Port;
import app.diagram.Graph;

/**
 * Adapts a Graph for a view; subclasses decide how ports are created.
 */
abstract class AbstractViewAdapter {

    protected final Graph graph;

    AbstractViewAdapter(Graph graph) {
        this.graph = graph;
    }

    /**
     * Makes the port that edges of node n in graph g attach to.
     */
    abstract Port createPort(Graph g, Node n);
}
