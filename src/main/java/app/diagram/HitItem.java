package app.diagram;

/**
 * An item of a diagram. Items under one point are chained through next.
 */
public class HitItem {

    private boolean enabled = true;
    /**
     * Null ends the chain; setNext does not check for cycles.
     */
    private HitItem next;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public HitItem next() {
        return this.next;
    }

    public void setNext(HitItem next) {
        this.next = next;
    }
}
