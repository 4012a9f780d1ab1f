package graph.hierarchy.view;

import graph.base.BaseGraph;

import java.util.EventObject;

/**
 * A change of the hierarchy. Types: 0 node inserted, 1 node removed, 2 node changed, 4 label
 * changed, 3 and 8 nodes moved (data: a NodeList), 10 and 11 open and close a compound change.
 */
public class HierarchyEvent extends EventObject {

    private final byte type;
    private final BaseGraph graph;
    private final Object data;

    /**
     * The source is always the manager. The graph is the one the change happened in.
     */
    public HierarchyEvent(HierarchyManager source, byte type, BaseGraph graph, Object data) {
        super(source);
        this.type = type;
        this.graph = graph;
        this.data = data;
    }

    public byte getType() {
        return this.type;
    }

    public BaseGraph getGraph() {
        return this.graph;
    }

    public Object getData() {
        return this.data;
    }
}
