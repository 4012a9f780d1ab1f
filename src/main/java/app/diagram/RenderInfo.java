package app.diagram;

import java.awt.geom.AffineTransform;

/**
 * What is known about the rendering into a Graphics2D: the transform to paint under.
 */
public class RenderInfo {

    private final AffineTransform transform;

    public RenderInfo(AffineTransform transform) {
        this.transform = transform;
    }

    public AffineTransform getTransform() {
        // Returned as is, so a caller changing it changes this info.
        return this.transform;
    }
}
