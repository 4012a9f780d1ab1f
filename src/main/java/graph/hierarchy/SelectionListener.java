package graph.hierarchy;

/**
 * Receives the SelectionEvents of the Graphs it is registered with.
 */
public interface SelectionListener {
    /**
     * Called for both selecting and unselecting. Ask the graph which one happened.
     */
    void onGraph2DSelectionEvent(SelectionEvent e);
}
