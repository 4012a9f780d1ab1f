package app.diagram;

import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;

/**
 * A view of a Graph, shown in a component, with the items drawn over it. A new graph is
 * announced as the property "Graph2D".
 */
public class GraphContext {

    private Graph graph;
    private final JComponent component;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final ArrayList items = new ArrayList();
    private double scale = 1;
    private final Point2D.Double center = new Point2D.Double();
    boolean vertical;
    byte orientationMode;

    public GraphContext(Graph graph, JComponent component) {
        this.component = component;
        // setGraph repaints the component, so the component must be set first.
        this.setGraph(graph);
    }

    public Graph getGraph() {
        return this.graph;
    }

    /**
     * Shows another graph, or none; the view moves from the old graph's views to the new one's.
     */
    public void setGraph(Graph graph) {
        Graph old = this.graph;
        if (old != null) {
            // Keeps each graph's views limited to the contexts that show it.
            old.views.remove(this);
        }
        this.graph = graph;
        if (graph != null) {
            graph.views.add(this);
        }
        // Fired after the field is set, so listeners calling getGraph see the new graph.
        // PropertyChangeSupport sends nothing when old and new are the same non-null graph.
        this.changes.firePropertyChange("Graph2D", old, graph);
        this.component.repaint();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.changes.addPropertyChangeListener(listener);
    }

    public void addItem(HitItem item) {
        this.items.add(item);
    }

    public Iterator itemIterator() {
        return this.items.iterator();
    }

    public double getScale() {
        return this.scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
        this.component.repaint();
    }

    /**
     * Same value as getScale.
     */
    public double getZoom() {
        return this.scale;
    }

    /**
     * The graph point shown at the middle of the component.
     */
    public Point2D getCenter() {
        // A copy, so a caller cannot move the center without going through setCenter and its
        // repaint.
        return (Point2D)this.center.clone();
    }

    public void setCenter(double x, double y) {
        this.center.setLocation(x, y);
        this.component.repaint();
    }

    /**
     * The graph point shown at the component's top left corner.
     */
    public Point2D getViewOffset() {
        // Example: center 100, 50 in a 400 by 200 component at scale 2 gives 0, 0. A scale of 0
        // gives infinities.
        return new Point2D.Double(this.center.x - this.component.getWidth() / 2.0 / this.scale,
                this.center.y - this.component.getHeight() / 2.0 / this.scale);
    }

    public JComponent getComponent() {
        return this.component;
    }
}
