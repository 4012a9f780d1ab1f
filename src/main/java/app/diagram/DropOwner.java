package app.diagram;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.hierarchy.view.HierarchyManager;
import X.items.GraphItem;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Where nodes are dropped into a view: the group or folder node under the last position of the
 * drag is the drop target, and is framed.
 */
public class DropOwner {

    private final GraphContext view;
    private double lastX;
    private double lastY;

    public DropOwner(GraphContext view) {
        this.view = view;
    }

    public Graph getGraph() {
        return this.view.getGraph();
    }

    public void setLastPosition(double x, double y) {
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * The last group or folder node of a managed graph that holds the point, or null.
     */
    public Object getGroupingDropTarget(double x, double y) {
        HierarchyManager manager = HierarchyManager.getHierarchyManager(this.getGraph());
        Node target = null;
        // manager is in the loop test, so an unmanaged graph skips the loop and gives null.
        for (NodeCursor it = this.getGraph().nodes(); manager != null && it.ok(); it.next()) {
            // getRealizer gives a node with no drawing one at the origin, 30 by 30, and keeps it.
            if (manager.isContainer(it.node()) && this.getGraph().getRealizer(it.node()).getBounds().contains(x, y)) {
                // No break: of overlapping containers, the last in node order wins.
                target = it.node();
            }
        }
        return target;
    }

    /**
     * The node's bounds, grown by 2 on each side.
     */
    public Shape getDropTargetShape(GraphItem realizer) {
        Rectangle2D bounds = realizer.getBounds();
        // Bounds (10, 10, 30, 30) give the shape (8, 8, 34, 34).
        return new Rectangle2D.Double(bounds.getX() - 2, bounds.getY() - 2, bounds.getWidth() + 4, bounds.getHeight() + 4);
    }

    public void paintDropTarget(Graphics2D g, GraphItem realizer) {
        g.draw(this.getDropTargetShape(realizer));
    }

    /**
     * Static and package-private: the last position is read only within app.diagram.
     */
    static double getLastX(DropOwner owner) {
        return owner.lastX;
    }

    static double getLastY(DropOwner owner) {
        return owner.lastY;
    }
}
