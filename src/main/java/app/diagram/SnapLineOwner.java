package app.diagram;

/**
 * Snaps a drag to horizontal lines that span from its lower to its upper axis.
 */
public class SnapLineOwner {

    private final SnapLine lower;
    private final SnapLine upper;

    public SnapLineOwner(SnapLine lower, SnapLine upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * Static accessors for use within the package.
     */
    static SnapLine lowerAxis(SnapLineOwner owner) {
        return owner.lower;
    }

    static SnapLine upperAxis(SnapLineOwner owner) {
        return owner.upper;
    }
}
