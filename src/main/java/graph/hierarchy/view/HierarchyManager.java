package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.GraphEvent;
import graph.base.GraphListener;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Manages a root graph and the inner graphs of its folder nodes, at any depth. Group nodes hold
 * nodes of their own graph as children. A model graph mirrors every node, parented under its
 * group node or the folder node of its graph, and every change is reported as a HierarchyEvent.
 */
public class HierarchyManager {

    /** Read by the hierarchy code; never set. */
    public static boolean flag;

    /**
     * Static and shared by every manager: each managed graph, root or inner, maps to its manager.
     */
    private static final Map managers = new WeakHashMap();

    private final BaseGraph rootGraph;
    private final HierarchyEventHandler handler = new HierarchyEventHandler(this);
    private final ModelGraph modelGraph = new ModelGraph();
    /** Each node to its model node, and back. */
    private final Map nodeMap = new HashMap();
    private final NodeMap reverseNodeMap = new NodeMap();
    /** Each inner graph to the model node of its folder node. */
    private final Map groupNodeMap = new HashMap();
    /**
     * Each folder node to its inner graph.
     */
    private final Map innerGraphs = new HashMap();
    /**
     * The group nodes of every graph in this hierarchy.
     */
    private final Set groupNodes = new HashSet();
    /** Each graph to the nodes removed from it. */
    private final Map graphData = new HashMap();
    private final ArrayList listeners = new ArrayList();
    private final EdgeChangeHandler edgeChangeHandler = new EdgeStyleApplier();
    /** The nodes of the move being reported, and the graph that they left. */
    private NodeList movedNodes = new NodeList();
    private BaseGraph movedFrom;
    /**
     * A folder node put back has a new model node: its inner graph, and the nodes of that graph
     * that lost their parent, go under it.
     */
    private final GraphListener reinsertHandler = new GraphListener() {
        public void onGraphEvent(GraphEvent e) {
            // Acts only on type 6 events for a node that has an inner graph.
            BaseGraph inner = e.getType() == 6 ? getInnerGraph((Node)e.getData()) : null;
            if (inner != null) {
                // The handler was registered before this listener, so it has already processed
                // this event.
                Node modelFolder = (Node)nodeMap.get(e.getData());
                groupNodeMap.put(inner, modelFolder);
                for (NodeCursor it = inner.nodes(); it.ok(); it.next()) {
                    // Nodes that still have a parent, such as children of a group, keep it.
                    if (getParentNode(it.node()) == null) {
                        modelGraph.setParent(mapNode(HierarchyManager.this, it.node()), modelFolder);
                    }
                }
            }
        }
    };

    public HierarchyManager(BaseGraph rootGraph) {
        this.rootGraph = rootGraph;
        // The root graph is registered like any inner graph.
        this.manage(rootGraph);
    }

    private void manage(BaseGraph graph) {
        managers.put(graph, this);
        for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
            // Nodes already in the graph are replayed as type 0 events. This maps them before the
            // listeners see new changes.
            this.handler.onGraphEvent(new GraphEvent(graph, (byte) 0, it.node()));
        }
        // This order makes the handler run before reinsertHandler for each event.
        graph.addGraphListener(this.handler);
        graph.addGraphListener(this.reinsertHandler);
    }

    /**
     * Returns the manager of the graph, or null when no manager has it.
     */
    public static HierarchyManager getHierarchyManager(BaseGraph graph) {
        // Finds the manager for inner graphs too, because manage registers each one.
        return (HierarchyManager)managers.get(graph);
    }

    public BaseGraph getRootGraph() {
        return this.rootGraph;
    }

    public boolean isManaged(BaseGraph graph) {
        return managers.get(graph) == this;
    }

    /**
     * Creates a folder node in the graph, with an empty inner graph of the same kind.
     */
    public Node createFolderNode(BaseGraph graph) {
        Node node = graph.createNode();
        // createNode fires type 0 first. The folder's nodeMap entry, which createInnerGraph reads,
        // is there only after that.
        this.createInnerGraph(node);
        return node;
    }

    /**
     * Gives the node an empty inner graph of the kind of its own: it becomes a folder node.
     */
    public BaseGraph createInnerGraph(Node folder) {
        BaseGraph inner = folder.getGraph().createGraph();
        this.innerGraphs.put(folder, inner);
        // getNodeForGraph reverses this: inner graph to the folder's model node, then to the
        // folder node.
        this.groupNodeMap.put(inner, this.nodeMap.get(folder));
        // Registered only after the maps are filled, so nodes created in the inner graph find
        // their folder.
        this.manage(inner);
        return inner;
    }

    /**
     * Turns a group node into a folder node: its children, with those of its nested groups at any
     * depth, move into its new inner graph.
     */
    public void closeGroup(Node group) {
        NodeList children = new NodeList(this.getChildren(group));
        // The list grows while it is walked. Size is read on every pass, so the children of nested
        // groups are visited as well. Example: G holds group A and node B, and A holds C; the list
        // goes from [A, B] to [A, B, C].
        for (int i = 0; i < children.size(); i++) {
            if (this.isGroupNode((Node)children.get(i))) {
                children.addAll(new NodeList(this.getChildren((Node)children.get(i))));
            }
        }
        // From here on the node counts as a folder node only.
        this.groupNodes.remove(group);
        // moveNodes fires type 11 from the new inner graph.
        this.createInnerGraph(group).moveNodes(children);
    }

    /**
     * Creates a group node in the graph; groupNodes gives it children.
     */
    public Node createGroupNode(BaseGraph graph) {
        Node node = graph.createNode();
        this.groupNodes.add(node);
        return node;
    }

    public boolean isFolderNode(Node node) {
        return this.innerGraphs.containsKey(node);
    }

    public boolean isGroupNode(Node node) {
        return this.groupNodes.contains(node);
    }

    public boolean isContainer(Node node) {
        return this.isFolderNode(node) || this.isGroupNode(node);
    }

    public BaseGraph getInnerGraph(Node folder) {
        return (BaseGraph)this.innerGraphs.get(folder);
    }

    /**
     * Returns the folder node whose inner graph this is, or null for the root graph.
     */
    public Node getNodeForGraph(BaseGraph graph) {
        // Null for the root graph, which has no groupNodeMap entry.
        return (Node)this.reverseNodeMap.get((Node)this.groupNodeMap.get(graph));
    }

    /**
     * Returns the group node of the node, else the folder node of its graph, else null.
     */
    public Node getParentNode(Node node) {
        // Null for a node whose model node has no parent.
        return node == null ? null : (Node)this.reverseNodeMap.get(this.modelGraph.getParent(mapNode(this, node)));
    }

    public NodeCursor getChildren(Node node) {
        NodeList children = new NodeList();
        for (NodeCursor it = this.modelGraph.getChildren(mapNode(this, node)).nodes(); it.ok(); it.next()) {
            // Each model child is mapped back to its node.
            children.addNode((Node)this.reverseNodeMap.get(it.node()));
        }
        return children.nodes();
    }

    /**
     * Makes the nodes children of the group, or of the folder node of their graph when the group
     * is that node; null stands for the root.
     */
    public void groupNodes(NodeList nodes, Node group) {
        for (NodeCursor it = nodes.nodes(); it.ok(); it.next()) {
            // When group is null, mapNode gives null, and the model parent is the root.
            this.modelGraph.setParent(mapNode(this, it.node()), mapNode(this, group));
        }
    }

    /**
     * Each node becomes a child of its parent's parent.
     */
    public void ungroupNodes(NodeList nodes) {
        for (NodeCursor it = nodes.nodes(); it.ok(); it.next()) {
            // Example: A under G under F ends up under F. Without a grandparent it goes to the
            // root.
            this.groupNodes(new NodeList(it.node()), this.getParentNode(this.getParentNode(it.node())));
        }
    }

    /**
     * The node is no longer a group node.
     */
    public void clearGroup(Node node) {
        this.groupNodes.remove(node);
    }

    /**
     * Whether node is ancestor itself or lies below it; every node lies below null, the root.
     */
    public boolean isNested(Node node, Node ancestor) {
        if (ancestor == null) {
            return true;
        }
        // Walks up the parents until it passes the root.
        for (Node n = node; n != null; n = this.getParentNode(n)) {
            if (n == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the innermost graph that holds both graphs, at any depth.
     */
    public BaseGraph getCommonAncestor(BaseGraph graph1, BaseGraph graph2) {
        // Holds graph1 and every graph above it.
        Set above = new HashSet();
        for (BaseGraph g = graph1; g != null; g = this.getParentGraph(g)) {
            above.add(g);
        }
        // Both graphs must belong to this hierarchy. They meet at the root graph at the latest.
        BaseGraph g = graph2;
        while (!above.contains(g)) {
            g = this.getParentGraph(g);
        }
        return g;
    }

    private BaseGraph getParentGraph(BaseGraph graph) {
        Node folder = this.getNodeForGraph(graph);
        // Null for the root graph.
        return folder == null ? null : folder.getGraph();
    }

    /**
     * The tree path of the node's parent: its graph's path.
     */
    public Object[] getPath(Node node) {
        // Example: for a node in the inner graph of F, with F in the root graph, the path is [root
        // graph, F].
        return this.getGraphPath(node.getGraph(), true);
    }

    public Object[] getPath(BaseGraph graph) {
        return this.getGraphPath(graph, true);
    }

    /**
     * The root graph, then the folder nodes down to the graph's own. Without inclusive the
     * graph's own folder node is left off, so the path ends at its parent.
     */
    public Object[] getGraphPath(BaseGraph graph, boolean inclusive) {
        LinkedList path = new LinkedList();
        // Walks outward from the graph's folder node. addFirst keeps the result ordered root
        // first.
        for (Node folder = this.getNodeForGraph(graph); folder != null; folder = this.getNodeForGraph(folder.getGraph())) {
            path.addFirst(folder);
        }
        // Example: for the inner graph of F2, with F2 inside F1, the path is [root, F1, F2], or
        // [root, F1] without inclusive. For the root graph it is [root] either way.
        if (!inclusive && !path.isEmpty()) {
            path.removeLast();
        }
        path.addFirst(this.rootGraph);
        return path.toArray();
    }

    /**
     * An inter-edge connects nodes of two graphs.
     */
    public boolean isInterEdge(Edge edge) {
        // Compares the graphs of the ends, not the edge's own graph.
        return edge.source().getGraph() != edge.target().getGraph();
    }

    /**
     * Gives the edge new end nodes and tells the EdgeChangeHandler of each end whose node was
     * replaced.
     */
    public void changeEdge(Edge edge, Node source, Node target) {
        // Read before the change, which overwrites the ends.
        Node oldSource = edge.source();
        Node oldTarget = edge.target();
        edge.getGraph().changeEdge(edge, source, target);
        // Each end that changed is reported, so both may be.
        if (oldSource != source) {
            this.edgeChangeHandler.edgeChanged(edge, false, oldSource, source);
        }
        if (oldTarget != target) {
            this.edgeChangeHandler.edgeChanged(edge, false, oldTarget, target);
        }
    }

    public void addHierarchyEventListener(HierarchyEventListener listener) {
        this.listeners.add(listener);
    }

    public void fireHierarchyEvent(HierarchyEvent event) {
        // The snapshot lets a listener add listeners while the event is being sent.
        Object[] snapshot = this.listeners.toArray();
        for (int i = 0; i < snapshot.length; i++) {
            ((HierarchyEventListener)snapshot[i]).onHierarchyEvent(event);
        }
    }

    static NodeList getGraphData(HierarchyManager manager, BaseGraph graph) {
        // Created on first request and kept for the graph after that.
        NodeList removed = (NodeList)manager.graphData.get(graph);
        if (removed == null) {
            removed = new NodeList();
            manager.graphData.put(graph, removed);
        }
        return removed;
    }

    static Map getGroupNodeMap(HierarchyManager manager) {
        return manager.groupNodeMap;
    }

    static ModelGraph getModelGraph(HierarchyManager manager) {
        return manager.modelGraph;
    }

    static Map getNodeMap(HierarchyManager manager) {
        return manager.nodeMap;
    }

    static NodeMap getReverseNodeMap(HierarchyManager manager) {
        return manager.reverseNodeMap;
    }

    /**
     * Returns the node of a model node.
     */
    static Node getNodeData(HierarchyManager manager, Node modelNode) {
        return (Node)manager.reverseNodeMap.get(modelNode);
    }

    /**
     * Returns the graph that the nodes of the move being reported left, as mapNodes found it; the
     * node, where they went, does not tell it, since they have moved already.
     */
    static BaseGraph getOwnerGraph(HierarchyManager manager, Node node) {
        // The node argument is not read.
        return manager.movedFrom;
    }

    /**
     * Returns the model node of a node; null stands for the root.
     */
    static Node mapNode(HierarchyManager manager, Node node) {
        return node == null ? null : (Node)manager.nodeMap.get(node);
    }

    /**
     * A copy of the list, so that the caller's later changes do not reach the event. The nodes
     * have moved, but their model parent still tells the graph that they left: the inner graph of
     * a folder node, unless they are in it now (a group just closed), else the parent's graph.
     */
    static NodeList mapNodes(HierarchyManager manager, NodeList nodes) {
        // Only the first node is looked at. All of them are taken to have left the same graph. For
        // an empty list the root graph is used.
        Node parent = manager.getParentNode(nodes.firstNode());
        BaseGraph inner = manager.getInnerGraph(parent);
        // Example: after closeGroup the children sit in G's new inner graph but still have G as
        // parent, so the graph they left is G's own.
        manager.movedFrom = inner != null && inner != nodes.firstNode().getGraph() ? inner
                : parent == null ? manager.rootGraph : parent.getGraph();
        // Kept so moveNode can tell which parents move along.
        manager.movedNodes = nodes;
        return new NodeList(nodes.nodes());
    }

    /**
     * Puts the model node under a new model parent, with its subtree. A node whose parent moves
     * too stays under it.
     */
    static void moveNode(HierarchyManager manager, Node modelNode, Node modelParent, Edge link, boolean container) {
        // Leaving such a node under its moving parent lets the whole subtree move as one.
        if (!manager.movedNodes.contains(manager.reverseNodeMap.get(manager.modelGraph.getParent(modelNode)))) {
            manager.modelGraph.setParent(modelNode, modelParent);
        }
    }
}
