package graph.base;

import java.util.ArrayList;

/**
 * A node of a BaseGraph. It knows its graph, which is null once the node is removed, and the
 * edges at it in the order they were added.
 */
public class Node {

    BaseGraph graph;
    /**
     * Holds each edge once per end at this node.
     */
    final ArrayList edgeList = new ArrayList();

    /**
     * Package-private, so nodes come only from BaseGraph.createNode.
     */
    Node(BaseGraph graph) {
        this.graph = graph;
    }

    public BaseGraph getGraph() {
        return this.graph;
    }

    /**
     * Returns the oldest edge at this node, or null when it has none.
     */
    public Edge firstEdge() {
        // The first edge added that is still here.
        return this.edgeList.isEmpty() ? null : (Edge)this.edgeList.get(0);
    }

    /**
     * A self-loop counts twice.
     */
    public int getDegree() {
        return this.edgeList.size();
    }

    public EdgeCursor edges() {
        return new EdgeCursor(this.edgeList);
    }
}
