package app.diagram;

/**
 * A style of a view for one or more types, numbered 0 to 6, with its two sizes and its flag.
 */
public class TypedStyle {

    final GraphContext context;
    final double d;
    final double d1;
    final boolean b;
    final int[] types;

    public TypedStyle(GraphContext context, double d, double d1, boolean b, int... types) {
        this.context = context;
        this.d = d;
        this.d1 = d1;
        this.b = b;
        // The array is kept as passed; with no types it is empty.
        this.types = types;
    }
}
