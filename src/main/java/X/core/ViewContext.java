package X.core;

import java.awt.Color;

/**
 * How items are painted in a view: their color.
 */
public class ViewContext {

    /**
     * Fixed at construction; another color needs a new context.
     */
    private final Color color;

    public ViewContext(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return this.color;
    }
}
