package X.core;

/**
 * Walks a sequence of items forward and backward.
 */
public interface ItemCursor {
    Object getCurrentObject();
    /**
     * In ListCursor, reset goes to the first item and rewind to the last.
     */
    void reset();
    void rewind();
    void advance();
    void retreat();
    boolean isValid();
    int size();
}
