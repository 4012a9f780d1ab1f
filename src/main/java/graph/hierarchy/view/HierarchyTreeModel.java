package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Node;
import graph.base.NodeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A TreeModel over a HierarchyManager. The root is the root graph; the children of a graph are
 * its nodes, and those of a folder node the nodes of its inner graph. A sorted model orders each
 * child list with NodeComparator; other nodes have no children. The model follows the hierarchy
 * through a HierarchyTreeModelNotifier that it registers with the manager.
 */
public class HierarchyTreeModel implements TreeModel {

    final HierarchyManager manager;
    final List treeModelListeners = new ArrayList();
    /** Each node to the list of its siblings as the listeners last saw it. */
    final Map indexCache = new HashMap();
    /**
     * Each parent to its cached child list. Only the hierarchy changes use it; the TreeModel calls
     * build fresh lists.
     */
    private final Map childCache = new HashMap();
    private final NodeComparator comparator;

    public HierarchyTreeModel(HierarchyManager manager, boolean sorted) {
        this.manager = manager;
        this.comparator = sorted ? new NodeComparator(manager) : null;
        // The cache is full before the notifier can send the first change.
        this.finishUpdate();
        manager.addHierarchyEventListener(new HierarchyTreeModelNotifier(this));
    }

    public Object getRoot() {
        return this.manager.getRootGraph();
    }

    public Object getChild(Object parent, int index) {
        // Built and sorted fresh on each call, so the index agrees with getIndexOfChild.
        return this.children(parent).get(index);
    }

    public int getChildCount(Object parent) {
        return this.children(parent).size();
    }

    public boolean isLeaf(Object node) {
        // Graphs and folder nodes are never leaves, even when empty.
        return !(node instanceof BaseGraph) && !this.manager.isFolderNode((Node)node);
    }

    public int getIndexOfChild(Object parent, Object child) {
        return this.children(parent).indexOf(child);
    }

    /**
     * The tree is not edited through the model.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener l) {
        this.treeModelListeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        this.treeModelListeners.remove(l);
    }

    private List children(Object parent) {
        // Group nodes and plain nodes have no inner graph and so get an empty list.
        BaseGraph graph = parent instanceof BaseGraph ? (BaseGraph)parent : this.manager.getInnerGraph((Node)parent);
        List children = graph == null ? new NodeList() : new NodeList(graph.nodes());
        if (this.comparator != null) {
            Collections.sort(children, this.comparator);
        }
        return children;
    }

    private Object parentOf(Node node) {
        Object[] path = this.manager.getPath(node);
        // The last path element: the folder node, or the root graph for nodes of the root graph.
        return path[path.length - 1];
    }

    private List cachedChildren(Object parent) {
        List list = (List)this.childCache.get(parent);
        if (list == null) {
            list = this.children(parent);
            this.childCache.put(parent, list);
            // Every child points at this same list object.
            for (int i = 0; i < list.size(); i++) {
                this.indexCache.put(list.get(i), list);
            }
        }
        return list;
    }

    private void cacheTree(Object parent) {
        List list = this.cachedChildren(parent);
        for (int i = 0; i < list.size(); i++) {
            // Below the root, every child is a Node.
            if (this.manager.isFolderNode((Node)list.get(i))) {
                this.cacheTree(list.get(i));
            }
        }
    }

    /**
     * Drops the cached child lists before queued changes are sent.
     */
    void prepareUpdate() {
        this.childCache.clear();
        this.indexCache.clear();
    }

    /**
     * Caches the child lists of the whole tree as it is now.
     */
    void finishUpdate() {
        // Clears first, so lists left over from before the change are not reused.
        this.prepareUpdate();
        this.cacheTree(this.getRoot());
    }

    /**
     * A node the cache does not know yet is cached with its siblings as they are now.
     */
    void updateNode(Node node) {
        // A node already in the cache keeps its last-seen list.
        if (!this.indexCache.containsKey(node)) {
            this.cachedChildren(this.parentOf(node));
        }
    }

    static boolean isSorted(HierarchyTreeModel model) {
        return model.comparator != null;
    }

    static int currentIndex(HierarchyTreeModel model, Node node) {
        return model.children(model.parentOf(node)).indexOf(node);
    }

    /**
     * The node's index among its siblings as last seen; the node leaves that cached list.
     */
    static int removeIndex(HierarchyTreeModel model, Node node) {
        List siblings = (List)model.indexCache.get(node);
        if (siblings == null) {
            // A node never cached gets its current index, which is -1 once it has left its graph.
            return currentIndex(model, node);
        }
        int index = siblings.indexOf(node);
        // Later siblings move up one place. Example: from [A, B, C], removing A gives 0 and
        // removing C next gives 1.
        siblings.remove(node);
        return index;
    }

    /**
     * The node's index among its siblings now; the node joins their cached list.
     */
    static int insertIndex(HierarchyTreeModel model, Node node) {
        Object parent = model.parentOf(node);
        int index = currentIndex(model, node);
        List siblings = model.cachedChildren(parent);
        if (!siblings.contains(node)) {
            // The index is clamped while the cached list is shorter than the current one. Example:
            // current [A, N, B] and cached [A, B] put N at 1.
            siblings.add(Math.min(index, siblings.size()), node);
        }
        // The node now maps to the list it joined, so a later removeIndex finds it there.
        model.indexCache.put(node, siblings);
        return index;
    }
}
