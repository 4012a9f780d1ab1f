package app.diagram;

/**
 * A line through a point of a dragged item; an offset of the drag moves it along.
 */
public class SnapLine {

    private final double x;
    private final double y;

    public SnapLine(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Example: a line through 10, 5 with offset 3 gives x 13 and y 8.
     */
    public double toX(double offset) {
        return this.x + offset;
    }

    public double toY(double offset) {
        return this.y + offset;
    }

    /**
     * Same as toX.
     */
    double mapX(double offset) {
        return this.toX(offset);
    }

    double mapY(double offset) {
        return this.toY(offset);
    }
}
