package app.diagram;

import X.core.ElementCursor;
import X.core.ListCursor;
import X.items.GraphItem;
import X.l.hierarchy.HierarchyMapper;
import graph.base.BaseGraph;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.hierarchy.SelectionEvent;
import graph.hierarchy.SelectionListener;
import graph.hierarchy.view.HierarchyEvent;
import graph.hierarchy.view.HierarchyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The diagram's graph: a BaseGraph with node labels, a node selection, the handles of its edges
 * and the views that show it.
 */
public class Graph extends BaseGraph {

    /**
     * Filled on demand by getHandleSet.
     */
    private final Map handleSets = new HashMap();
    /**
     * Only labels and realizers follow a node in moveNodes; selection and handles stay here.
     */
    private final Map labels = new HashMap();
    private final Map realizers = new HashMap();
    private final Set selected = new HashSet();
    private final ArrayList selectionListeners = new ArrayList();
    /**
     * The views that updateViews repaints.
     */
    final ArrayList views = new ArrayList();
    private HierarchyMapper mapper;

    public BaseGraph createGraph() {
        return new Graph();
    }

    /**
     * A cursor over the edges, the elements that have handles.
     */
    public ElementCursor elements() {
        // A snapshot: edges added later need a new cursor.
        ArrayList edges = new ArrayList();
        for (EdgeCursor it = this.edges(); it.ok(); it.next()) {
            edges.add(it.edge());
        }
        return new ListCursor(edges);
    }

    /**
     * Returns the handles of the element, creating an empty set on first use.
     */
    public HandleSet getHandleSet(Object element) {
        HandleSet handles = (HandleSet)this.handleSets.get(element);
        if (handles == null) {
            handles = new HandleSet();
            this.handleSets.put(element, handles);
        }
        return handles;
    }

    /**
     * The edges have changed: every view repaints.
     */
    public void updateEdges(EdgeCursor edges) {
        // The cursor is not read; every view repaints whatever changed.
        this.updateViews(null);
    }

    /**
     * Repaints every view of this graph; the given view, when not one of them, repaints too.
     */
    public void updateViews(GraphContext view) {
        for (int i = 0; i < this.views.size(); i++) {
            ((GraphContext)this.views.get(i)).getComponent().repaint();
        }
        // contains uses equals, so a listed view is not repainted twice.
        if (view != null && !this.views.contains(view)) {
            view.getComponent().repaint();
        }
    }

    /**
     * The labels and drawings of nodes that come from other Graphs come along.
     */
    public void moveNodes(NodeList nodes) {
        for (NodeCursor it = nodes.nodes(); it.ok(); it.next()) {
            // Nodes of other kinds of graph move without labels or drawings, which here start
            // empty again.
            if (it.node().getGraph() instanceof Graph) {
                Graph from = (Graph)it.node().getGraph();
                // Done before super.moveNodes, while getGraph still names the old graph.
                this.labels.put(it.node(), from.labels.remove(it.node()));
                this.realizers.put(it.node(), from.realizers.remove(it.node()));
            }
        }
        super.moveNodes(nodes);
    }

    /**
     * The nested graphs of this graph's nodes, or null. A managed graph has a mapper that answers
     * from its HierarchyManager.
     */
    public HierarchyMapper getMapper() {
        // Only a managed graph gets one here; an unmanaged graph stays null unless setMapper gave
        // one.
        if (this.mapper == null && HierarchyManager.getHierarchyManager(this) != null) {
            // The constructor also registers it for HierarchyMapper.of.
            this.mapper = new HierarchyMapper(this);
        }
        return this.mapper;
    }

    public void setMapper(HierarchyMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The drawing of the node; a new one is 30 by 30 at the origin.
     */
    public GraphItem getRealizer(Node node) {
        GraphItem realizer = (GraphItem)this.realizers.get(node);
        if (realizer == null) {
            // Kept, so later calls share and may change the same bounds.
            realizer = new GraphItem(node, 0, 0, 30, 30);
            this.realizers.put(node, realizer);
        }
        return realizer;
    }

    /**
     * A node with no label yet has the empty label.
     */
    public String getLabelText(Node node) {
        String text = (String)this.labels.get(node);
        return text == null ? "" : text;
    }

    /**
     * A managed graph reports the new label to its HierarchyManager as type 4.
     */
    public void setLabelText(Node node, String text) {
        // Stored before the event, so listeners read the new text.
        this.labels.put(node, text);
        HierarchyManager manager = HierarchyManager.getHierarchyManager(this);
        if (manager != null) {
            manager.fireHierarchyEvent(new HierarchyEvent(manager, (byte) 4, this, node));
        }
    }

    public boolean isSelected(Node node) {
        return this.selected.contains(node);
    }

    /**
     * A change of the node's state is sent to the selection listeners.
     */
    public void setSelected(Node node, boolean selected) {
        // add and remove report a change, so setting the same state again fires nothing.
        if (selected ? this.selected.add(node) : this.selected.remove(node)) {
            SelectionEvent event = new SelectionEvent(this, node);
            // A copy, so a listener may add or remove listeners during the event.
            Object[] snapshot = this.selectionListeners.toArray();
            for (int i = 0; i < snapshot.length; i++) {
                ((SelectionListener)snapshot[i]).onGraph2DSelectionEvent(event);
            }
        }
    }

    public void unselectAll() {
        // Copied first, since setSelected changes the set being walked.
        Object[] nodes = this.selected.toArray();
        for (int i = 0; i < nodes.length; i++) {
            this.setSelected((Node)nodes[i], false);
        }
    }

    public void addSelectionListener(SelectionListener listener) {
        this.selectionListeners.add(listener);
    }

    public void removeSelectionListener(SelectionListener listener) {
        // Removes one registration; a listener added twice stays once.
        this.selectionListeners.remove(listener);
    }
}
