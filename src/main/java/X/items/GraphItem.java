/*
 * Pairs a node with its drawing rectangle, built once from x, y, width and height. getBounds
 * returns that same mutable rectangle, so a caller that changes it moves or resizes the item.
 */
package X.items;

import graph.base.Node;

import java.awt.geom.Rectangle2D;

/**
 * The drawing of a node: the node and its bounds.
 */
public class GraphItem {

    private final Node node;
    private final Rectangle2D.Double bounds;

    public GraphItem(Node node, double x, double y, double width, double height) {
        this.node = node;
        this.bounds = new Rectangle2D.Double(x, y, width, height);
    }

    public Node getNode() {
        return this.node;
    }

    public Rectangle2D.Double getBounds() {
        return this.bounds;
    }
}
