package graph.hierarchy.view;

import graph.base.Edge;
import graph.base.Node;

/**
 * Told by the HierarchyManager after an edge got new end nodes, with its former source and
 * target.
 */
public interface EdgeChangeHandler {
    void edgeChanged(Edge edge, boolean multiStyled, Node oldSource, Node oldTarget);
}
