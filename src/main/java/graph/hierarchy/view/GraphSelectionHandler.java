package graph.hierarchy.view;

import graph.base.GraphEvent;
import graph.base.GraphListener;
import graph.base.Node;
import graph.hierarchy.SelectionEvent;
import graph.hierarchy.SelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.tree.TreePath;

/**
 * Selects the tree path of each node selected in a graph of the hierarchy. Between graph events
 * 12 and 13 the changes are gathered and applied when the outermost 13 arrives. A removed node's
 * path leaves the selection.
 */
class GraphSelectionHandler implements GraphListener, SelectionListener {

    private final HierarchySelectionModel model;
    /**
     * The count of 12 events still open, summed over every graph this handler listens to.
     */
    private int nestingLevel;
    /** Each changed path to whether it ends selected. */
    private final Map pending = new LinkedHashMap();

    GraphSelectionHandler(HierarchySelectionModel model) {
        this.model = model;
    }

    public void onGraphEvent(GraphEvent e) {
        if (e.getType() == 12) {
            this.nestingLevel++;
        } else if (e.getType() == 13 && this.nestingLevel > 0 && --this.nestingLevel == 0) {
            this.flush();
        } else if (e.getType() == 3 && this.model.getSelectionCount() > 0) {
            ArrayList paths = this.selectedPaths();
            this.model.removeInvalidPaths(paths);
            // The selection is reset only when the list came out shorter than the model's
            // selection.
            this.update(paths, this.model.getSelectionCount() != paths.size());
        }
    }

    public void onGraph2DSelectionEvent(SelectionEvent e) {
        // Skips the events caused by this handler's own update, so a selection is not echoed back.
        if (HierarchySelectionModel.isUpdating(this.model)) {
            return;
        }
        Node node = e.getNode();
        // The node's graph path with the node appended, e.g. [root, F, node] for a node inside
        // folder F.
        TreePath path = new TreePath(this.model.manager.getPath(node)).pathByAddingChild(node);
        // A later event for the same path overwrites the earlier one. The map keeps the order in
        // which each path was first seen.
        this.pending.put(path, Boolean.valueOf(e.getGraph().isSelected(node)));
        if (this.nestingLevel == 0) {
            this.flush();
        }
    }

    private void flush() {
        ArrayList paths = this.selectedPaths();
        for (Iterator it = this.pending.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            // TreePath compares its elements, so a path rebuilt from another event still matches.
            // A selected path is moved to the end.
            paths.remove(entry.getKey());
            if (((Boolean)entry.getValue()).booleanValue()) {
                paths.add(entry.getKey());
            }
        }
        this.pending.clear();
        this.update(paths, true);
    }

    private ArrayList selectedPaths() {
        TreePath[] paths = this.model.getSelectionPaths();
        // A null from getSelectionPaths means nothing is selected.
        return new ArrayList(Arrays.asList(paths == null ? new TreePath[0] : paths));
    }

    /**
     * Sets the selection without the tree listener echoing it back to the graphs.
     */
    private void update(ArrayList paths, boolean changed) {
        if (changed) {
            // The flag stays set only while the selection is being set, and is cleared even when
            // setting fails.
            this.model.setUpdating(true);
            try {
                this.model.setSelectionPaths((TreePath[])paths.toArray(new TreePath[paths.size()]));
            } finally {
                this.model.setUpdating(false);
            }
        }
    }
}
