package app.diagram;

/**
 * Creates the TypedStyle for a set of type bits.
 */
public interface StyleFactory {
    /**
     * types is a bit set, for example 5 for types 0 and 2.
     */
    TypedStyle createByType(double d, double d1, int types, boolean b);
}
