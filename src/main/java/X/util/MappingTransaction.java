package X.util;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import app.diagram.Graph;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Copies a graph into another through its current Mapper: prepare, a mapping per node and per
 * edge, then the maps of both to their copies.
 */
public class MappingTransaction {

    /**
     * Read at each step of map, so a setMapper during a nested call changes the mapper for the
     * rest of it.
     */
    private Mapper mapper;
    /**
     * Nesting level of map calls. The copies of every level, and the edges between levels, wait
     * for the outermost call.
     */
    private int depth;
    /**
     * Originals to copies from every level of the current outermost call.
     */
    private Map copies;
    /**
     * Edges whose ends were not both copied at their level, with the graph to copy them into;
     * linked, so they are copied in the order met.
     */
    private Map crossingEdges;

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
     * An edge is copied only when both its ends were. An edge whose ends are not both copies of
     * this level is copied, into the copy of its own graph, when the outermost call ends.
     */
    public void map(BaseGraph from, BaseGraph to) {
        // Only the outermost call starts new maps; nested calls add to them.
        if (this.depth++ == 0) {
            this.copies = new HashMap();
            this.crossingEdges = new LinkedHashMap();
        }
        this.mapper.prepareMapping(from, to);
        Map nodes = new HashMap();
        for (NodeCursor it = from.nodes(); it.ok(); it.next()) {
            Node copy = this.mapper.createNodeMapping(to, it.node());
            if (copy != null) {
                nodes.put(it.node(), copy);
            }
        }
        // Kept for the crossing edges, which are resolved when the outermost call ends.
        this.copies.putAll(nodes);
        Map edges = new HashMap();
        for (EdgeCursor it = from.edges(); it.ok(); it.next()) {
            Edge edge = it.edge();
            Node source = (Node)nodes.get(edge.source());
            Node target = (Node)nodes.get(edge.target());
            // An end copied at no level drops the edge for good at the end.
            if (source != null && target != null) {
                Edge copy = this.mapper.createEdgeMapping(to, source, target, edge);
                if (copy != null) {
                    edges.put(edge, copy);
                }
            } else {
                // The copy will go into this level's target graph.
                this.crossingEdges.put(edge, to);
            }
        }
        // Gets only this level's nodes and edges; copies of crossing edges are never passed here.
        this.mapper.mapGraphs(from, to, nodes, edges);
        // At depth 0 every level is copied, so crossing edges can find both ends.
        if (--this.depth == 0) {
            for (Iterator it = this.crossingEdges.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry)it.next();
                Edge edge = (Edge)entry.getKey();
                Node source = (Node)this.copies.get(edge.source());
                Node target = (Node)this.copies.get(edge.target());
                if (source != null && target != null) {
                    // The returned copy is not kept; null is allowed.
                    this.mapper.createEdgeMapping((BaseGraph)entry.getValue(), source, target, edge);
                }
            }
        }
    }
}
