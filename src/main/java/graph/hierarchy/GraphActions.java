/*
 * Builds an action map whose two actions act on the nodes currently selected in the view's graph,
 * looking up that graph's HierarchyManager each time an action runs, so a view switched to another
 * graph is still served correctly.
 */
package graph.hierarchy;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.hierarchy.view.HierarchyManager;
import app.diagram.Graph;
import app.diagram.GraphContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

/**
 * The hierarchy actions of a view, for its component's action map: FOLDER_ACTION shows the inner
 * graph of the selected folder node in the view, GROUP_ACTION turns the selected group nodes into
 * folder nodes holding their children.
 */
public class GraphActions {

    public static final Object FOLDER_ACTION = "GraphActions.FOLDER_ACTION";
    public static final Object GROUP_ACTION = "GraphActions.GROUP_ACTION";

    private final GraphContext view;

    public GraphActions(GraphContext view) {
        this.view = view;
    }

    public ActionMap createActionMap() {
        ActionMap map = new ActionMap();
        map.put(FOLDER_ACTION, new AbstractAction("Open Folder") {
            public void actionPerformed(ActionEvent e) {
                HierarchyManager manager = HierarchyManager.getHierarchyManager(view.getGraph());
                // Only the first selected folder node found is opened: the view switches to its
                // inner graph and the action returns at once.
                for (NodeCursor it = view.getGraph().nodes(); it.ok(); it.next()) {
                    if (view.getGraph().isSelected(it.node()) && manager.isFolderNode(it.node())) {
                        view.setGraph((Graph)manager.getInnerGraph(it.node()));
                        return;
                    }
                }
            }
        });
        map.put(GROUP_ACTION, new AbstractAction("Close Group") {
            public void actionPerformed(ActionEvent e) {
                HierarchyManager manager = HierarchyManager.getHierarchyManager(view.getGraph());
                // The cursor walks a snapshot of the node list, so closeGroup moving children out
                // of this graph does not disturb the walk; every selected group node found is
                // closed in turn.
                for (NodeCursor it = view.getGraph().nodes(); it.ok(); it.next()) {
                    Node node = it.node();
                    if (view.getGraph().isSelected(node) && manager.isGroupNode(node)) {
                        manager.closeGroup(node);
                    }
                }
            }
        });
        return map;
    }
}
