package app.diagram;

/**
 * Where an arc comes from: a point and the view that shows it.
 */
public class ArcSource {

    private final double x;
    private final double y;
    private final ArcView view;

    public ArcSource(double x, double y, ArcView view) {
        this.x = x;
        this.y = y;
        this.view = view;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    /**
     * Returns the ArcView typed as Object.
     */
    public Object getView() {
        return this.view;
    }
}
