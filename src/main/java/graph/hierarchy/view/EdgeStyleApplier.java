/*
 * Reacts to an edge whose end node was swapped by redrawing the edge in its owning Graph view and
 * resetting its bend handles and end offsets. Edges in graphs that are not Graph views are
 * ignored.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.Node;
import graph.common.Offset;
import app.diagram.Graph;
import app.diagram.HandleSet;

public class EdgeStyleApplier implements EdgeChangeHandler {
    
    public void edgeChanged(Edge edge, boolean multi_styled, Node replaced_node, Node replacing_node) {
        BaseGraph parent = edge.getGraph();
        if (parent != null && parent instanceof Graph) {
            final boolean inter_edge = HierarchyManager.getHierarchyManager(parent).isInterEdge(edge);
            final boolean source_changed = replacing_node == edge.source();
            final boolean target_changed = replacing_node == edge.target();
            final Graph graph = (Graph)parent;
            final HandleSet handles = graph.getHandleSet(edge);
            graph.updateEdges(new EdgeList(edge).edges());
            // Handles are reset only for an ordinary single-styled edge whose end node really
            // changed; inter-edges and multi-styled edges keep their handles.
            if (!inter_edge && !multi_styled && replaced_node != replacing_node) {
                handles.reset();
            }
            // Ends whose node changed get the default offset
            if (source_changed) {
                handles.setSourceOffset(Offset.DEFAULT);
            }
            if (target_changed) {
                handles.setTargetOffset(Offset.DEFAULT);
            }
        }
    }    
}
