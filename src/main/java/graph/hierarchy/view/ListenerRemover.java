package graph.hierarchy.view;

import graph.base.BaseGraph;
import app.diagram.Graph;

/**
 * Takes the selection model's graph listener off each visited graph, and off the selection
 * listeners of Graph instances.
 */
class ListenerRemover implements NodeVisitor {

    private final HierarchySelectionModel selectionModel;

    ListenerRemover(HierarchySelectionModel model) {
        this.selectionModel = model;
    }

    public void visit(BaseGraph group) {
        // One listener object from getGraphListener is used in both roles. It is removed here as a
        // graph listener and, for Graph instances only, below as a selection listener.
        group.removeGraphListener(HierarchySelectionModel.getGraphListener(this.selectionModel));
        if (group instanceof Graph) {
            ((Graph)group).removeSelectionListener(HierarchySelectionModel.getGraphListener(this.selectionModel));
        }
    }
}
