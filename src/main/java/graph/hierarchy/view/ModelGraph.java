package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeList;

/**
 * The HierarchyManager's model of the hierarchy: a forest in which each node has an edge to its
 * parent.
 */
class ModelGraph extends BaseGraph {

    /**
     * setParent leaves each node at most one edge with itself as source, so the first one found is
     * the parent edge. Null means a top node.
     */
    private Edge parentEdge(Node child) {
        for (EdgeCursor it = child.edges(); it.ok(); it.next()) {
            if (it.edge().source() == child) {
                return it.edge();
            }
        }
        return null;
    }

    /**
     * Makes parent the parent of child; a null parent makes child a top node. The child's
     * subtree moves along.
     */
    void setParent(Node child, Node parent) {
        // The old edge goes first so a node never has two parents. The subtree follows because its
        // edges point into child and are left alone.
        Edge edge = this.parentEdge(child);
        if (edge != null) {
            this.removeEdge(edge);
        }
        if (parent != null) {
            this.createEdge(child, parent);
        }
    }

    Node getParent(Node child) {
        Edge edge = this.parentEdge(child);
        return edge == null ? null : edge.target();
    }

    /**
     * Children are the sources of edges whose target is parent. A leaf gives an empty list.
     */
    NodeList getChildren(Node parent) {
        NodeList children = new NodeList();
        for (EdgeCursor it = parent.edges(); it.ok(); it.next()) {
            if (it.edge().target() == parent) {
                children.addNode(it.edge().source());
            }
        }
        return children;
    }
}
