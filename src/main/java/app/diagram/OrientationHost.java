package app.diagram;

import java.awt.event.ActionEvent;

/**
 * Orients the views whose actions it serves.
 */
public class OrientationHost {

    private final GraphContext view;

    public OrientationHost(GraphContext view) {
        this.view = view;
    }

    /**
     * The view that fired the event, else the host's own.
     */
    public GraphContext targetOf(ActionEvent event) {
        // Lets one host serve actions fired by several views.
        return event.getSource() instanceof GraphContext ? (GraphContext)event.getSource() : this.view;
    }

    public void orient(GraphContext view, boolean vertical, byte mode) {
        // Both fields are set before the repaint, so the repaint sees the new orientation.
        view.vertical = vertical;
        view.orientationMode = mode;
        view.getComponent().repaint();
    }
}
