package app.diagram;

/**
 * Routes the edges of a view; a RouterFactory creates it.
 */
public interface Router {
}
