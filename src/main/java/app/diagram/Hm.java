package app.diagram;

/**
 * The activation hook of a profile, run when the profile is applied to a GraphController; the
 * library's caller implements it.
 */
public interface Hm {
    /**
     * Receives the controller the profile is applied to.
     */
    void activate(GraphController controller);
}
