package app.diagram;

/**
 * An action on a view that runs until it finishes.
 */
public abstract class ViewAction {

    private boolean finished;

    public boolean isFinished() {
        return this.finished;
    }

    protected void finish() {
        // Stays set until resetState.
        this.finished = true;
    }

    /**
     * Starts the action again.
     */
    protected void resetState() {
        this.finished = false;
    }
}
