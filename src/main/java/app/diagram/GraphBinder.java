package app.diagram;

import graph.base.GraphEvent;
import graph.base.GraphListener;

/**
 * Keeps a view repainted on the changes of the graph it shows, also after the view gets another
 * graph.
 */
public class GraphBinder implements GraphListener {

    private final GraphContext view;

    public GraphBinder(GraphContext view) {
        this.view = view;
        // Registered before the first attach, so a graph set on the view from here on is announced
        // to this binder.
        view.addPropertyChangeListener(new GraphChangeListener(this));
        // The view may hold no graph yet; attach skips null.
        this.attach(view.getGraph());
    }

    public void attach(Graph graph) {
        if (graph != null) {
            graph.addGraphListener(this);
        }
    }

    public void detach(Graph graph) {
        // Unlike attach, this needs a non-null graph.
        graph.removeGraphListener(this);
    }

    public void refreshAll() {
        this.view.getComponent().repaint();
    }

    public void onGraphEvent(GraphEvent e) {
        this.refreshAll();
    }
}
