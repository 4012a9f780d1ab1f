package X.l.hierarchy;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.Node;
import graph.hierarchy.view.HierarchyManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The nested graphs of a graph's nodes, and the real end nodes of its edges that cross into
 * them. A Graph holds its mapper; other graphs find theirs through of. The mapper of a graph that
 * a HierarchyManager manages answers from that manager: a folder node's nested graph is its inner
 * graph.
 */
public class HierarchyMapper {

    /**
     * Each new mapper registers itself under its graph; a later mapper of the same graph replaces
     * it.
     */
    private static final Map mappers = new WeakHashMap();

    private final BaseGraph graph;
    private final HierarchyManager manager;
    private final Map nested = new HashMap();
    private final Map ends = new HashMap();

    public HierarchyMapper(BaseGraph graph) {
        this.graph = graph;
        // Read once: a manager attached to the graph later is not used by this mapper.
        this.manager = HierarchyManager.getHierarchyManager(graph);
        mappers.put(graph, this);
    }

    public static HierarchyMapper of(BaseGraph graph) {
        return (HierarchyMapper)mappers.get(graph);
    }

    /**
     * Gives the node an empty nested graph of the kind of this mapper's graph; the manager's
     * makes it a folder node.
     */
    public void mark(Node node) {
        // With a manager, the folder node is made there and the local map stays unused.
        if (this.manager != null) {
            this.manager.createInnerGraph(node);
        } else {
            this.nested.put(node, this.graph.createGraph());
        }
    }

    public boolean containsNode(Node node) {
        return this.manager != null ? this.manager.isFolderNode(node) : this.nested.containsKey(node);
    }

    public BaseGraph getMapped(Node node) {
        // Without a manager, an unmarked node gives null.
        return this.manager != null ? this.manager.getInnerGraph(node) : (BaseGraph)this.nested.get(node);
    }

    /**
     * Records the real end nodes of an edge that crosses graphs.
     */
    public void mapEndpoints(Edge edge, Node source, Node target) {
        // A second call for the same edge replaces its recorded ends.
        this.ends.put(edge, new Node[] {source, target});
    }

    public boolean containsEdge(Edge edge) {
        return this.ends.containsKey(edge);
    }

    public Node sourceOf(Edge edge) {
        // Only for edges where containsEdge is true; any other edge throws a NullPointerException.
        return ((Node[])this.ends.get(edge))[0];
    }

    public Node targetOf(Edge edge) {
        return ((Node[])this.ends.get(edge))[1];
    }
}
