package graph.base;

/**
 * Receives the GraphEvents of the graphs it is registered with.
 */
public interface GraphListener {
    /**
     * Called inside fireGraphEvent, so on type 2 the node is still in its graph.
     */
    void onGraphEvent(GraphEvent e);
}
