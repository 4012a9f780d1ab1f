package X.util;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.Node;

import java.util.Map;

/**
 * Makes the copies of a graph's nodes and edges in another graph, for a MappingTransaction.
 */
public interface Mapper {
    /** Called before a graph is copied. */
    void prepareMapping(BaseGraph from, BaseGraph to);
    /** Returns the copy of node in graph, or null when it is not copied. */
    Node createNodeMapping(BaseGraph graph, Node node);
    /** Returns the copy of edge in graph between the copies of its ends, or null. */
    Edge createEdgeMapping(BaseGraph graph, Node source, Node target, Edge edge);
    /** Called with every node and edge mapped to its copy, once the graph is copied. */
    void mapGraphs(BaseGraph from, BaseGraph to, Map nodes, Map edges);
    /**
     * Not called by MappingTransaction.
     */
    BaseGraph getGraph();
}
