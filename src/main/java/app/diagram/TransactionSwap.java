package app.diagram;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.Node;
import X.util.Mapper;

import java.util.Map;

/**
 * Stands in for a transaction's own mapper during one nested copy of a MappingCoordinator: the
 * copies are still made by that mapper, kept as previous, and the coordinator then maps the
 * nested graphs of the copied nodes too.
 */
class TransactionSwap implements Mapper {

    private final MappingCoordinator coordinator;
    final Mapper previous;

    TransactionSwap(MappingCoordinator coordinator, Mapper previous) {
        this.coordinator = coordinator;
        this.previous = previous;
    }

    public void prepareMapping(BaseGraph from, BaseGraph to) {
        // Every call but mapGraphs goes straight to the previous mapper.
        this.previous.prepareMapping(from, to);
    }

    public Node createNodeMapping(BaseGraph graph, Node node) {
        return this.previous.createNodeMapping(graph, node);
    }

    public Edge createEdgeMapping(BaseGraph graph, Node source, Node target, Edge edge) {
        return this.previous.createEdgeMapping(graph, source, target, edge);
    }

    public void mapGraphs(BaseGraph from, BaseGraph to, Map nodes, Map edges) {
        // The previous mapper runs first, so the node and edge maps already hold the copies when
        // the coordinator maps the nested graphs.
        this.previous.mapGraphs(from, to, nodes, edges);
        MappingCoordinator.mapElementsFor(this.coordinator, from, nodes, edges);
    }

    public BaseGraph getGraph() {
        return this.previous.getGraph();
    }
}
