package app.diagram;

/**
 * The route of one end of an edge's RenderState.
 */
public interface Route {
}
