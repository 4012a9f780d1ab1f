package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.Node;
import graph.common.Offset;
import app.diagram.Graph;
import app.diagram.HandleSet;

public class EdgeStyleApplier implements EdgeChangeHandler {
    
    /**
     * Only edges inside a Graph are handled. The edge is updated first. Its handles are reset only
     * when it is not an inter-edge, not multi-styled, and the replaced and replacing nodes differ.
     */
    public void edgeChanged(Edge port, boolean multi_styled, Node replaced_node, Node replacing_node) {
        BaseGraph parent = port.getGraph();
        if (parent != null && parent instanceof Graph) {
            final boolean routed = HierarchyManager.getHierarchyManager(parent).isInterEdge(port);
            final boolean hit_replaced_test = replacing_node == port.source();
            final boolean watch_test = replacing_node == port.target();
            final Graph graph = (Graph)parent;
            final HandleSet handles = graph.getHandleSet(port);
            graph.updateEdges(new EdgeList(port).edges());
            if (!routed && !multi_styled && replaced_node != replacing_node) {
                handles.reset();
            }
            // Ends whose node changed get the default offset
            if (hit_replaced_test) {
                handles.setSourceOffset(Offset.DEFAULT);
            }
            if (watch_test) {
                handles.setTargetOffset(Offset.DEFAULT);
            }
        }
    }    
}
