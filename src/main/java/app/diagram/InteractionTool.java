package app.diagram;

import java.awt.Cursor;

/**
 * A tool of a view that takes the events it accepts.
 */
public interface InteractionTool {
    /**
     * handleEvent is meant for the events this returns true for.
     */
    boolean accepts(ClickEvent e);
    void handleEvent(ClickEvent e);
    void init(GraphContext diagram, DiagramCanvas canvas, Controller controller);
    boolean hitTest(double x, double y);
    Cursor getCursor(ClickEvent e);
}
