package app.diagram;

/**
 * The zoom of a view in permille: 1000 shows it at scale 1.
 */
public class ZoomOwner {

    private final GraphContext view;

    public ZoomOwner(GraphContext view) {
        this.view = view;
    }

    public int getZoomPermille() {
        // Rounded, so a zoom of 0.3333 gives 333.
        return (int)Math.round(this.view.getZoom() * 1000);
    }

    public void setZoomPermille(int permille) {
        this.view.setScale(permille / 1000.0);
    }
}
