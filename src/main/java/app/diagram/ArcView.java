package app.diagram;

/**
 * The view of an arc: the handles it is routed around.
 */
public class ArcView {

    /**
     * Shared, not copied: changes to the set show in the view.
     */
    private final HandleSet handles;

    public ArcView(HandleSet handles) {
        this.handles = handles;
    }

    public HandleSet getHandles() {
        return this.handles;
    }
}
