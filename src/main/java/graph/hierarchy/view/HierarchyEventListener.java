package graph.hierarchy.view;

/**
 * Receives the HierarchyEvents of a HierarchyManager.
 */
public interface HierarchyEventListener {
    /**
     * Called in the order listeners were added, on the thread that fired the event.
     */
    void onHierarchyEvent(HierarchyEvent event);
}
