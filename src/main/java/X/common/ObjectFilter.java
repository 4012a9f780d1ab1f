package X.common;

/**
 * Decides which objects pass.
 */
public interface ObjectFilter {
    /**
     * Takes any Object, so implementations check its type themselves.
     */
    boolean accept(Object o);
}
