package app.diagram;

/**
 * Creates a Router from a handle set, a graph context, two numeric parameters and a TypedStyle.
 */
public interface RouterFactory {
   Router createRouter(HandleSet handles, GraphContext context, double d, double d1, TypedStyle style);
}
