package graph.base;

/**
 * A change of a graph. Types: 0 node created, 2 node about to be removed, 3 node removed,
 * 6 node reinserted, 11 nodes moved into this graph (data: the NodeList), 12 and 13 open and
 * close a compound change. For node types the data is the node.
 */
public class GraphEvent {

    private final BaseGraph graph;
    /**
     * fireGraphEvent casts its int type to a byte.
     */
    private final byte type;
    private final Object data;

    public GraphEvent(BaseGraph graph, byte type, Object data) {
        this.graph = graph;
        this.type = type;
        this.data = data;
    }

    public BaseGraph getGraph() {
        return this.graph;
    }

    public byte getType() {
        return this.type;
    }

    /**
     * A Node for the node types and a NodeList for type 11. For 12 and 13 it is whatever the
     * caller passes.
     */
    public Object getData() {
        return this.data;
    }
}
