package graph.base;

import java.util.ArrayList;

/**
 * A directed graph that reports its node changes to its GraphListeners as GraphEvents.
 */
public class BaseGraph {

    /**
     * Nodes and edges in creation order. Moved nodes and edges join the end of the list.
     */
    final ArrayList nodeList = new ArrayList();
    final ArrayList edgeList = new ArrayList();
    private final ArrayList listeners = new ArrayList();

    /**
     * Creates an empty graph of the same kind, for the inner graph of a folder node.
     */
    public BaseGraph createGraph() {
        return new BaseGraph();
    }

    public Node createNode() {
        Node node = new Node(this);
        this.nodeList.add(node);
        // Type 0 is fired only after the node is in nodeList, so listeners already find it through
        // nodes().
        this.fireGraphEvent(0, node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(this, source, target);
        this.edgeList.add(edge);
        // Both ends record the edge. A self-loop is recorded twice at its node, which is why
        // getDegree counts it twice.
        source.edgeList.add(edge);
        target.edgeList.add(edge);
        return edge;
    }

    /**
     * Removes the node with its edges. Type 2 is fired while the node is still in the graph,
     * type 3 once it is out.
     */
    public void removeNode(Node node) {
        // Fired first, so listeners can still read the node's graph and edges.
        this.fireGraphEvent(2, node);
        // The cursor walks a snapshot, so removing edges during the walk is allowed. Each edge is
        // removed through its own graph, because after moveNodes that graph can differ from this
        // one.
        for (EdgeCursor it = node.edges(); it.ok(); it.next()) {
            it.edge().graph.removeEdge(it.edge());
        }
        this.nodeList.remove(node);
        // A null graph is what marks the node as removed.
        node.graph = null;
        this.fireGraphEvent(3, node);
    }

    /**
     * Puts a removed node back into this graph, without the edges it lost.
     */
    public void reInsertNode(Node node) {
        // The edges dropped by removeNode are not restored.
        node.graph = this;
        this.nodeList.add(node);
        this.fireGraphEvent(6, node);
    }

    public void removeEdge(Edge edge) {
        this.edgeList.remove(edge);
        edge.source.edgeList.remove(edge);
        edge.target.edgeList.remove(edge);
        edge.graph = null;
    }

    /**
     * Gives the edge new end nodes.
     */
    public void changeEdge(Edge edge, Node source, Node target) {
        // The edge leaves the lists of its old ends before it gets new ones. The edge's own graph
        // does not change.
        edge.source.edgeList.remove(edge);
        edge.target.edgeList.remove(edge);
        edge.source = source;
        edge.target = target;
        source.edgeList.add(edge);
        target.edgeList.add(edge);
    }

    /**
     * Moves the nodes from their graphs into this one, then fires type 11 with them. An edge goes
     * along when both its ends are moved; other edges stay where they are.
     */
    public void moveNodes(NodeList nodes) {
        // All nodes move before any edge is checked. Otherwise an edge between two moved nodes
        // would be seen before its second end had moved.
        for (NodeCursor it = nodes.nodes(); it.ok(); it.next()) {
            Node node = it.node();
            node.graph.nodeList.remove(node);
            node.graph = this;
            this.nodeList.add(node);
        }
        for (NodeCursor it = nodes.nodes(); it.ok(); it.next()) {
            for (EdgeCursor ec = it.node().edges(); ec.ok(); ec.next()) {
                Edge edge = ec.edge();
                // Each edge is seen from both of its ends. The graph test keeps it from being
                // moved or added twice.
                if (edge.graph != this && edge.source.graph == this && edge.target.graph == this) {
                    edge.graph.edgeList.remove(edge);
                    edge.graph = this;
                    this.edgeList.add(edge);
                }
            }
        }
        this.fireGraphEvent(11, nodes);
    }

    public NodeCursor nodes() {
        return new NodeCursor(this.nodeList);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(this.edgeList);
    }

    public int nodeCount() {
        return this.nodeList.size();
    }

    public void addGraphListener(GraphListener listener) {
        this.listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Sends an event of the given type to a snapshot of the listeners. Callers bracket a compound
     * change with types 12 and 13.
     */
    public void fireGraphEvent(int type, Object data) {
        GraphEvent event = new GraphEvent(this, (byte) type, data);
        // The snapshot lets a listener add or remove listeners while the event is being sent.
        Object[] snapshot = this.listeners.toArray();
        for (int i = 0; i < snapshot.length; i++) {
            ((GraphListener)snapshot[i]).onGraphEvent(event);
        }
    }
}
