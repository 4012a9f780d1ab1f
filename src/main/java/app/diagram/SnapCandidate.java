package app.diagram;

/**
 * A snap line that a drag may snap to: its coordinate, its painter, whether it is vertical, its
 * offset and the object it belongs to.
 */
public class SnapCandidate {

    final double coordinate;
    final Painter painter;
    final boolean vertical;
    final double offset;
    final Object owner;

    /**
     * All fields are fixed once built.
     */
    public SnapCandidate(double coordinate, Painter painter, boolean vertical, double offset, Object owner) {
        this.coordinate = coordinate;
        this.painter = painter;
        this.vertical = vertical;
        this.offset = offset;
        this.owner = owner;
    }
}
