package app.diagram;

import graph.base.BaseGraph;
import graph.base.EdgeCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The diagram's graph: a BaseGraph with the handles of its edges and the views that show it.
 */
public class Graph extends BaseGraph {

    private final Map handleSets = new HashMap();
    final ArrayList views = new ArrayList();

    public BaseGraph createGraph() {
        return new Graph();
    }

    /**
     * Returns the handles of the element, creating an empty set on first use.
     */
    public HandleSet getHandleSet(Object element) {
        HandleSet handles = (HandleSet)this.handleSets.get(element);
        if (handles == null) {
            handles = new HandleSet();
            this.handleSets.put(element, handles);
        }
        return handles;
    }

    /**
     * The edges have changed: every view repaints.
     */
    public void updateEdges(EdgeCursor edges) {
        this.updateViews(null);
    }

    /**
     * Repaints every view of this graph; the given view, when not one of them, repaints too.
     */
    public void updateViews(GraphContext view) {
        for (int i = 0; i < this.views.size(); i++) {
            ((GraphContext)this.views.get(i)).getComponent().repaint();
        }
        if (view != null && !this.views.contains(view)) {
            view.getComponent().repaint();
        }
    }
}
