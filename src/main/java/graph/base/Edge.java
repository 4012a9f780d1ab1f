package graph.base;

/**
 * A directed edge of a BaseGraph. Its end nodes may lie in other graphs than the edge itself,
 * once nodes have been moved.
 */
public class Edge {

    /**
     * Null once the edge is removed.
     */
    BaseGraph graph;
    Node source;
    Node target;

    /**
     * Called only from createEdge, which also adds the edge to the edge lists.
     */
    Edge(BaseGraph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public BaseGraph getGraph() {
        return this.graph;
    }

    public Node source() {
        return this.source;
    }

    public Node target() {
        return this.target;
    }
}
