package X.util;

/**
 * Decides which objects belong.
 */
public interface Filter {
    boolean contains(Object o);
}
