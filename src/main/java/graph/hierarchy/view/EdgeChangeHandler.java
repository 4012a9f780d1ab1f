package graph.hierarchy.view;

import graph.base.Edge;
import graph.base.Node;

/**
 * Told by the HierarchyManager after an end node of an edge was replaced, with the node replaced
 * and the node replacing it.
 */
public interface EdgeChangeHandler {
    /**
     * multiStyled is always false when HierarchyManager.changeEdge calls this.
     */
    void edgeChanged(Edge edge, boolean multiStyled, Node replacedNode, Node replacingNode);
}
