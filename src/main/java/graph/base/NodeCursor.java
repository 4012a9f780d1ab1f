package graph.base;

import java.util.Collection;

/**
 * Walks a snapshot of nodes, so the graph may change while it is walked.
 */
public class NodeCursor {

    private final Object[] nodes;
    private int index;

    NodeCursor(Collection nodes) {
        // The snapshot is taken here. Later changes to the collection are not seen.
        this.nodes = nodes.toArray();
    }

    public boolean ok() {
        return this.index < this.nodes.length;
    }

    public Node node() {
        // Valid only while ok() is true.
        return (Node)this.nodes[this.index];
    }

    public void next() {
        this.index++;
    }
}
