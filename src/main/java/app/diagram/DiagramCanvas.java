package app.diagram;

import javax.swing.JPanel;

/**
 * The component a diagram is drawn on. While it is not interactive, its own tools stay idle.
 */
public class DiagramCanvas extends JPanel {

    /**
     * Starts interactive.
     */
    private boolean interactive = true;

    public boolean isInteractive() {
        return this.interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Drops the cursor that the last interaction set.
     */
    public void clearState() {
        // A null cursor makes the panel show its parent's cursor.
        this.setCursor(null);
    }
}
