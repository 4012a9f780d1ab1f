package X.core;

/**
 * An ItemCursor over the elements of a graph.
 */
public interface ElementCursor extends ItemCursor {
    /**
     * ListCursor returns the same object as getCurrentObject.
     */
    Object element();
}
