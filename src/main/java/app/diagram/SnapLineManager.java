package app.diagram;

/**
 * Snaps a drag to vertical lines that span between its two guides.
 */
public class SnapLineManager {

    private final SnapLine first;
    private final SnapLine second;

    public SnapLineManager(SnapLine first, SnapLine second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Static accessors for use within the package.
     */
    static SnapLine firstGuide(SnapLineManager manager) {
        return manager.first;
    }

    static SnapLine secondGuide(SnapLineManager manager) {
        return manager.second;
    }
}
