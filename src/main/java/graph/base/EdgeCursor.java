package graph.base;

import java.util.Collection;

/**
 * Walks a snapshot of edges, so the graph may change while it is walked.
 */
public class EdgeCursor {

    private final Object[] edges;
    private int index;

    EdgeCursor(Collection edges) {
        // The snapshot is taken here. Later changes to the collection are not seen.
        this.edges = edges.toArray();
    }

    public boolean ok() {
        return this.index < this.edges.length;
    }

    public Edge edge() {
        // Valid only while ok() is true.
        return (Edge)this.edges[this.index];
    }

    public void next() {
        this.index++;
    }
}
