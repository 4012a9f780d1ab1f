package graph.base;

import java.util.ArrayList;

/**
 * An ordered list of edges.
 */
public class EdgeList extends ArrayList {

    /**
     * Starts out holding just the given edge.
     */
    public EdgeList(Edge edge) {
        this.add(edge);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(this);
    }
}
