package app.diagram;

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
    boolean vertical;
    byte orientationMode;

    public GraphContext(Graph graph, JComponent component) {
        this.component = component;
        this.setGraph(graph);
    }

    public Graph getGraph() {
        return this.graph;
    }

    /**
     * Shows another graph; the view moves from the old graph's views to the new one's.
     */
    public void setGraph(Graph graph) {
        Graph old = this.graph;
        if (old != null) {
            old.views.remove(this);
        }
        this.graph = graph;
        graph.views.add(this);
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

    public JComponent getComponent() {
        return this.component;
    }
}
