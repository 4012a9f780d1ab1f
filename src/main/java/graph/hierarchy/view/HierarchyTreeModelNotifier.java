/*
 * Turns hierarchy events into Swing TreeModelEvents for the owning HierarchyTreeModel's listeners.
 * Events of type 10 and 11 bracket a batch: nestingLevel counts the open brackets, and while it is
 * above zero each tree event is queued as a PendingTreeEvent instead of being fired. When the
 * outermost bracket closes, the queue is flushed between owner.prepareUpdate() and
 * owner.finishUpdate(), either replayed as is or collapsed into one structure change. Outside a
 * batch, events fire at once.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class HierarchyTreeModelNotifier implements HierarchyEventListener {

    private final HierarchyTreeModel owner;
    /**
     * Tree events queued while a batch is open; cleared after each flush.
     */
    private List pendingEvents;
    /**
     * Count of open batch brackets; it stays at zero outside a batch.
     */
    private int nestingLevel;
    
    HierarchyTreeModelNotifier(HierarchyTreeModel owner) {
        this.owner = owner;
        this.pendingEvents = new ArrayList();
    }
    
    /**
     * Types not listed here produce no tree event.
     */
    public void onHierarchyEvent(HierarchyEvent event) {
        boolean b = HierarchyManager.flag;
        TreePath path;
        switch (event.getType()) {
        case 10:
            this.nestingLevel++;
            if (!b) {
                break;
            }

        case 11: 
            // Closing an inner bracket only decrements; the flush waits for the outermost one.
            this.nestingLevel--;
            if (this.nestingLevel != 0) {
                return;
            }
            this.owner.prepareUpdate();
            // Several queued events are reported as one structure change
            if (this.pendingEvents.size() > 1) {
                path = null;
                // Past 500 queued events, the whole tree is reported as changed from the root
                // without looking at the individual events.
                if (this.pendingEvents.size() > 500) {
                    this.fireStructureChanged(new TreeModelEvent(this, new Object[] { this.owner.getRoot() }));
                } else {
                    // Otherwise the smallest enclosing subtree is found. The graphs of the nodes
                    // that end each queued path are folded through getCommonAncestor, so nodes in
                    // graphs A/B and A/C yield A, and one structure change fires at A's path. A
                    // path ending in something other than a Node forces the root graph.
                    BaseGraph parent = null;
                    int index = 0;
                    int size = this.pendingEvents.size();
                    while (index < size) {
                        Object child = ((PendingTreeEvent)this.pendingEvents.get(index)).event.getTreePath().getLastPathComponent();
                        if (child instanceof Node) {
                            BaseGraph new_parent = ((Node)child).getGraph();
                            // Nodes with no graph are skipped once a parent is known; if none of
                            // them has a graph, parent stays null and the root is reported.
                            if (parent == null) {
                                parent = new_parent;                                
                            } else if (new_parent != null) {
                                parent = this.owner.manager.getCommonAncestor(parent, new_parent);
                            }
                        } else {
                            parent = this.owner.manager.getRootGraph();
                            break;                            
                        }
                        index++;
                        if (b)
                            break;
                    }
                    if (parent != null) {
                        // getPath turns the ancestor graph into the object path for the
                        // TreeModelEvent.
                        Object[] pathObjects = this.owner.manager.getPath(parent);
                        path = new TreePath(pathObjects);
                        this.fireStructureChanged(new TreeModelEvent(this, path));
                    } else {
                        this.fireStructureChanged(new TreeModelEvent(this, new Object[] { this.owner.getRoot() }));
                    }
                }
            } else {
                // With zero or one queued event, each is replayed with its own kind; an empty
                // queue fires nothing.
                int index = 0;
                while (index < this.pendingEvents.size()) {
                    PendingTreeEvent pending = (PendingTreeEvent)this.pendingEvents.get(index);
                    // The queued event is handed the owner's listener list and dispatches itself.
                    pending.fire(this.owner.treeModelListeners);
                    index++;
                    if (b) {
                        break;
                    }                    
                }
            }
            // The queue is cleared on every flush, whichever way it was reported.
            this.pendingEvents.clear();
            this.owner.finishUpdate();
            if (!b) {
                break;
            }

        case 0:
            {
                Node node = (Node)event.getData();
                // Insertion: the node is reported at the index insertIndex gives for it, under the
                // path getPath returns for the node.
                Object[] pathObjects = this.owner.manager.getPath(node);
                // Single-element arrays: each event built here reports exactly one child.
                int[] child_indices = new int[1];
                Object[] children = new Object[1];
                child_indices[0] = HierarchyTreeModel.insertIndex(this.owner, node);
                children[0] = node;
                TreeModelEvent tree_event = 
                        new TreeModelEvent(this, pathObjects, child_indices, children);                    
                // Outside a batch the event fires at once; inside one it is queued for the flush.
                if (this.nestingLevel == 0) {
                    this.fireNodesInserted(tree_event);
                    if (!b) {
                        break;
                    }                    
                } 
                // A queued insertion keeps the index computed now, not one computed at flush time.
                this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 1));
                if (!b)
                    break;
            }

        case 1:
            {
                Node node = (Node)event.getData();
                Object[] pathObjects = this.owner.manager.getPath(node);
                int[] child_indices = new int[1];
                Object[] children = new Object[1];
                children[0] = node;
                // The removal index is taken before the node's entry leaves indexCache.
                child_indices[0] = HierarchyTreeModel.removeIndex(this.owner, node);
                this.owner.indexCache.remove(node);
                TreeModelEvent tree_event = 
                        new TreeModelEvent(this, pathObjects, child_indices, children);
                if (this.nestingLevel == 0) {
                    this.fireNodesRemoved(tree_event);
                    if (!b) {
                        break;
                    }
                }
                this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 0));
                if (!b)
                    break;
            }

        case 4:
            // Only a sorted model reacts to this type, and it continues into the handling below,
            // which repositions the node.
            if (!HierarchyTreeModel.isSorted(this.owner)) {
                return;
            }

        case 2:
            {
                // Used both for plain changes and, through the sorted fall-through, for
                // repositioning.
                final Node node = (Node)event.getData();
                final Object[] pathObjects = this.owner.manager.getPath(node);
                int[] child_indices = new int[1];
                Object[] children = new Object[1];
                // An unsorted model keeps the node in place, so a single change event at its
                // current index is enough.
                if (!HierarchyTreeModel.isSorted(this.owner)) {
                    child_indices[0] = HierarchyTreeModel.currentIndex(this.owner, node);
                    children[0] = node;
                    TreeModelEvent tree_event = 
                            new TreeModelEvent(this, pathObjects, child_indices, children);                    
                    if (this.nestingLevel == 0) {
                        this.fireNodesChanged(tree_event);
                        if (!b) {
                            break;
                        }                            
                    }
                    this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 2));
                    if (!b)
                        break;                    
                }
                // A sorted model moves the node by removing and inserting it again
                this.owner.updateNode(node);
                // The removal index is taken after updateNode, and the insertion index only after
                // that, so the two can differ: if the node's old slot is 0 and its sorted slot is
                // 3, listeners see a removal at 0 and an insertion at 3.
                child_indices[0] = HierarchyTreeModel.removeIndex(this.owner, node);
                children[0] = node;
                TreeModelEvent tree_event = 
                        new TreeModelEvent(this, pathObjects, child_indices, children);
                if (this.nestingLevel == 0) {
                    this.fireNodesRemoved(tree_event);
                } else {
                    this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 0));
                }
                
                // Fresh arrays are allocated instead of overwriting the ones handed to the removal
                // event, which may still sit in the queue.
                child_indices = new int[1];
                children = new Object[1];                
                child_indices[0] = HierarchyTreeModel.insertIndex(this.owner, node);
                children[0] = node;
                tree_event = new TreeModelEvent(this, pathObjects, child_indices, children);                    
                if (this.nestingLevel == 0) {
                    this.fireNodesInserted(tree_event);
                    this.owner.finishUpdate();
                    if (!b) {
                        break;
                    }                    
                } 
                this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 1));
                if (!b)
                    break;                
            }
            
        case 3:
        case 8: {
            final NodeList original_nodes = (NodeList)event.getData();
            // Removals are reported under the path of the event's graph, one event per moved node;
            // updateNode runs on each node before its removal index is taken.
            Object[] pathObjects = this.owner.manager.getGraphPath(event.getGraph(), true);
            final NodeCursor it = original_nodes.nodes();
            while (it.ok()) {
                final Node node = it.node();
                this.owner.updateNode(node);
                final int[] child_indices = new int[1];
                final Object[] children = new Object[1];
                child_indices[0] = HierarchyTreeModel.removeIndex(this.owner, node);
                children[0] = node;
                final TreeModelEvent tree_event = 
                        new TreeModelEvent(this, pathObjects, child_indices, children);
                if (this.nestingLevel == 0) {
                    fireNodesRemoved(tree_event);
                } else {
                    this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 0));
                }
                it.next();
                if (b) {
                    break;
                }                
            }
            // The insertions use the path of the first node
            pathObjects = this.owner.manager.getPath(original_nodes.firstNode());
            final NodeCursor new_it = original_nodes.nodes();
            while (new_it.ok()) {
                final Node node = new_it.node();
                final int[] child_indices = new int[1];
                final Object[] children = new Object[1];
                // Each moved node is inserted at its insertIndex under that single path.
                child_indices[0] = HierarchyTreeModel.insertIndex(this.owner, node);
                children[0] = node;
                final TreeModelEvent tree_event = 
                        new TreeModelEvent(this, pathObjects, child_indices, children);
                if (this.nestingLevel == 0) {
                    fireNodesInserted(tree_event);
                    // Outside a batch each insertion is followed by finishUpdate; inside a batch,
                    // the flush calls it once.
                    this.owner.finishUpdate();
                } else {
                    this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 1));
                }
                // A moved folder node also brings its inner hierarchy: addDescendantEvents reports
                // each descendant as inserted.
                if (this.owner.manager.isFolderNode(node)) {
                    this.addDescendantEvents(node);
                }
                new_it.next();
                if (b)
                    break;                
            }
        }}
    }
    
    /**
     * Depth-first over a folder's inner graph: each child is reported as inserted at its
     * currentIndex under the inner graph's path. Nested folders are entered right after their own
     * insertion, so a folder's event precedes those of its contents.
     */
    private void addDescendantEvents(Node node) { 
        boolean b = HierarchyManager.flag;
        final BaseGraph inner_graph = this.owner.manager.getInnerGraph(node);
        final Object[] pathObjects = this.owner.manager.getPath(inner_graph);
        final int[] child_indices = new int[1];
        final Object[] children = new Object[1];
        final NodeCursor it = inner_graph.nodes();
        while (it.ok()) {
            final Node child_node = it.node();
            child_indices[0] = HierarchyTreeModel.currentIndex(this.owner, child_node);
            children[0] = child_node;
            final TreeModelEvent tree_event = 
                    new TreeModelEvent(this, pathObjects, child_indices, children);        
            if (this.nestingLevel == 0) {
                fireNodesInserted(tree_event);
            } else {
                this.pendingEvents.add(new PendingTreeEvent(tree_event, (byte) 1));
            }
            if (this.owner.manager.isFolderNode(child_node)) {
                addDescendantEvents(child_node);
            }
            it.next();
            if (b)
                break;
        }        
    }
    
    private void fireNodesInserted(TreeModelEvent event) {
        boolean b = HierarchyManager.flag;
        // A null or empty listener list means nothing is fired.
        if (this.owner.treeModelListeners != null) {
            if (!owner.treeModelListeners.isEmpty()) {
                // take a snapshot of the listeners to call the tree model listeners...
                final TreeModelListener[] listeners = new TreeModelListener[owner.treeModelListeners.size()];
                owner.treeModelListeners.toArray(listeners);
                // Looping over the array copy lets a listener add or remove listeners during the
                // call without disturbing this iteration.
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].treeNodesInserted(event);
                    if (b)
                        break;
                }
            }
        }
    }
    
    private void fireNodesChanged(TreeModelEvent event) {
        boolean b = HierarchyManager.flag;
        if (this.owner.treeModelListeners != null) {
            if (!owner.treeModelListeners.isEmpty()) {
                // take a snapshot of the listeners to call the tree model listeners...
                final TreeModelListener[] listeners = new TreeModelListener[owner.treeModelListeners.size()];
                owner.treeModelListeners.toArray(listeners);
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].treeNodesChanged(event);
                    if (b)
                        break;                    
                }
            }
        }
    }

    /**
     * Used for batch flushes of more than one queued event.
     */
    private void fireStructureChanged(TreeModelEvent event) {
        boolean b = HierarchyManager.flag;
        if (this.owner.treeModelListeners != null) {
            if (!owner.treeModelListeners.isEmpty()) {
                // take a snapshot of the listeners to call the tree model listeners...
                final TreeModelListener[] listeners = new TreeModelListener[owner.treeModelListeners.size()];
                owner.treeModelListeners.toArray(listeners);
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].treeStructureChanged(event);
                    if (b)
                        break;                    
                }
            }
        }
    }
    
    private void fireNodesRemoved(TreeModelEvent event) {
        boolean b = HierarchyManager.flag;
        if (this.owner.treeModelListeners != null) {
            if (!this.owner.treeModelListeners.isEmpty()) {
                // take a snapshot of the listeners to call the tree model listeners...
                final TreeModelListener[] listeners = new TreeModelListener[this.owner.treeModelListeners.size()];
                this.owner.treeModelListeners.toArray(listeners);
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].treeNodesRemoved(event);
                    if (b)
                        break;                    
                }
            }
        }        
    }
}
