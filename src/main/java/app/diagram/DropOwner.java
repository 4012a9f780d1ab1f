package app.diagram;

/**
 * Where nodes are dropped into a diagram.
 */
public class DropOwner {
}
