/*
 * NodeVisitor used by HierarchySelectionModel's constructor to hook its graph listener into each
 * visited graph and collect the nodes already selected there into a shared list.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.NodeCursor;
import app.diagram.Graph;

import java.util.ArrayList;

class SelectionCollector implements NodeVisitor {

    private final ArrayList selected;
    private final HierarchySelectionModel selectionModel;
    
    SelectionCollector(HierarchySelectionModel model, ArrayList selected) {
        this.selectionModel = model;
        this.selected = selected;
    }
    
    public void visit(BaseGraph group) {
        boolean b = HierarchyManager.flag;
        group.addGraphListener(HierarchySelectionModel.getGraphListener(this.selectionModel));
        // Only Graph views carry selection: they also get the selection listener, and their
        // selected nodes are appended in cursor order. Other graphs get only the graph listener.
        if (group instanceof Graph) {
            Graph graph = (Graph)group;
            graph.addSelectionListener(HierarchySelectionModel.getGraphListener(this.selectionModel));
            NodeCursor it = graph.nodes();
            while (it.ok()) {
                if (graph.isSelected(it.node())) {
                    this.selected.add(it.node());
                }
                it.next();
                if (b)
                    break;
            }
        }        
    }        
}
