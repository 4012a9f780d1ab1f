package graph.hierarchy;

import graph.base.Node;
import app.diagram.Graph;

import java.util.EventObject;

/**
 * A node of a Graph was selected or unselected; the graph tells which.
 */
public class SelectionEvent extends EventObject {

    private final Node node;

    public SelectionEvent(Graph graph, Node node) {
        // The graph is the event source, and getGraph casts it back.
        super(graph);
        this.node = node;
    }

    public Graph getGraph() {
        return (Graph)this.getSource();
    }

    public Node getNode() {
        return this.node;
    }
}
