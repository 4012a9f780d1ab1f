package X.util;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import app.diagram.Graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies a graph into another through its current Mapper: prepare, a mapping per node and per
 * edge, then the maps of both to their copies.
 */
public class MappingTransaction {

    private Mapper mapper;

    public MappingTransaction(Mapper mapper) {
        this.mapper = mapper;
    }

    public Mapper getMapper() {
        return this.mapper;
    }

    public void setMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    public void transfer(Graph from, Graph to) {
        this.map(from, to);
    }

    /**
     * An edge is copied only when both its ends were.
     */
    public void map(BaseGraph from, BaseGraph to) {
        this.mapper.prepareMapping(from, to);
        Map nodes = new HashMap();
        for (NodeCursor it = from.nodes(); it.ok(); it.next()) {
            Node copy = this.mapper.createNodeMapping(to, it.node());
            if (copy != null) {
                nodes.put(it.node(), copy);
            }
        }
        Map edges = new HashMap();
        for (EdgeCursor it = from.edges(); it.ok(); it.next()) {
            Edge edge = it.edge();
            Node source = (Node)nodes.get(edge.source());
            Node target = (Node)nodes.get(edge.target());
            if (source != null && target != null) {
                Edge copy = this.mapper.createEdgeMapping(to, source, target, edge);
                if (copy != null) {
                    edges.put(edge, copy);
                }
            }
        }
        this.mapper.mapGraphs(from, to, nodes, edges);
    }
}
