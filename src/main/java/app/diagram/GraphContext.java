package app.diagram;

import javax.swing.JComponent;

/**
 * A view of a Graph, shown in a component.
 */
public class GraphContext {

    private Graph graph;
    private final JComponent component;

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
        if (this.graph != null) {
            this.graph.views.remove(this);
        }
        this.graph = graph;
        graph.views.add(this);
        this.component.repaint();
    }

    public JComponent getComponent() {
        return this.component;
    }
}
