/*
 * Tree selection model for the hierarchy tree, kept in step with the selection in the graph views.
 * The constructor attaches a GraphSelectionHandler to the root graph and to the inner graphs of
 * folder nodes, then replays the nodes already selected there. Only after that does it register a
 * TreeSelectionHandler. dispose detaches both handlers and drops the manager. The updating flag is
 * shared with those handlers through its accessors.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.GraphEvent;
import graph.base.Node;
import graph.base.NodeCursor;
import app.diagram.Graph;
import graph.hierarchy.SelectionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class HierarchySelectionModel extends DefaultTreeSelectionModel {


    /**
     * Package-visible for the handlers; dispose sets it to null.
     */
    HierarchyManager manager;
    private boolean updating;    
    private GraphSelectionHandler graphListener;
    private TreeSelectionHandler treeListener;

    public boolean getUpdating() {
        return this.updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }
    
    public HierarchySelectionModel(HierarchyManager manager) {
        boolean b = HierarchyManager.flag;
        this.manager = manager;
        ArrayList selected = new ArrayList();
        this.graphListener = new GraphSelectionHandler(this);
        // SelectionCollector attaches the graph listener to each visited graph and fills selected
        // with the nodes selected there.
        HierarchySelectionModel.visitNodes(manager.getRootGraph(), manager, new SelectionCollector(this, selected));
        if (!selected.isEmpty()) {
            BaseGraph root = manager.getRootGraph();
            // Replays the existing selection between two bracketing events
            this.graphListener.onGraphEvent(new GraphEvent(root, (byte) 12, null));
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                Node node = (Node)it.next();
                this.graphListener.onGraph2DSelectionEvent(new SelectionEvent((Graph)node.getGraph(), node));
                if (b) {
                    return;
                }                
            }
            this.graphListener.onGraphEvent(new GraphEvent(root, (byte) 13, null));
        } 
        // Registered after the replay, so selection changes made during the replay don't reach the
        // tree listener.
        this.treeListener = new TreeSelectionHandler(this);
        this.addTreeSelectionListener(this.treeListener);
    }

    public void dispose() {
        this.removeTreeSelectionListener(this.treeListener);
        this.treeListener = null;
        HierarchySelectionModel.visitNodes(this.manager.getRootGraph(), manager, new ListenerRemover(this));
        this.graphListener = null;
        this.manager = null;
    }

    /**
     * Depth-first post-order walk: the inner graphs of folder nodes are visited before the graph
     * that contains them, and only folder nodes are descended into.
     */
    private static void visitNodes(BaseGraph group, HierarchyManager manager, NodeVisitor visitor) {
        boolean b = HierarchyManager.flag;
        final NodeCursor it = group.nodes();
        while (it.ok()) {
            final Node node = it.node();
            if (b)
                return;            
            if (manager.isFolderNode(node)) {
                HierarchySelectionModel.visitNodes(manager.getInnerGraph(node), manager, visitor);
            }
            it.next();
            if (b)
                break;
        }
        visitor.visit(group);
    }

    /**
     * Drops every path that contains a Node whose getGraph() is null, checking from the last
     * component up to the root. For example, root → A → B is removed when A's graph is null, even
     * if B still has one. Non-Node components never cause removal.
     */
    void removeInvalidPaths(Collection paths) {
        boolean b = HierarchyManager.flag;
        Iterator path_iterator = paths.iterator();
        while (path_iterator.hasNext()) {
            TreePath path = (TreePath)path_iterator.next();
            while (path != null) {
                Object last = path.getLastPathComponent();
                if (last instanceof Node) {
                    if (((Node)last).getGraph() == null) {
                        path_iterator.remove();
                        break;
                    }
                }
                path = path.getParentPath();
                if (b)
                    break;                
            }
        }        
    }
    
    static GraphSelectionHandler getGraphListener(HierarchySelectionModel model) {
        return model.graphListener;
    }    
    
    static boolean isUpdating(HierarchySelectionModel model) {
        return model.updating;
    }    
}
