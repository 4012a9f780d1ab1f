/*
 * Base for a clickable view action that works on the folder and group nodes of a managed
 * hierarchy. A subclass defines the hit region through containsPoint. handleClick then takes the
 * node under the controller, runs the folder or group action on it through the view's Swing
 * ActionMap, and ends the action with finish(). A click outside the region ends the action at
 * once.
 */
package graph.hierarchy.view;

import graph.base.Node;
import app.diagram.ClickEvent;
import app.diagram.Controller;
import app.diagram.Graph;
import graph.hierarchy.GraphActions;
import app.diagram.GraphContext;
import app.diagram.ViewAction;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

public abstract class HierarchyAction extends ViewAction {

    private final Controller controller;
    private final GraphContext view;
    
    protected HierarchyAction(Controller controller, GraphContext view) {
        this.controller = controller;
        this.view = view;
    }

    public boolean hitTest(ClickEvent e) {
        return this.containsPoint(this.controller, e.getX(), e.getY());
    }

    public void handleClick(ClickEvent e) {
        if (this.containsPoint(this.controller, e.getX(), e.getY())) {
            // Only a completed click acts; other mouse events inside the region neither act nor
            // finish.
            if (e.getType() == MouseEvent.MOUSE_CLICKED) {
                Node node = this.controller.getHitNode();
                if (node == null || node.getGraph() == null)
                    return;
                HierarchyManager manager = HierarchyManager.getHierarchyManager(this.view.getGraph());
                // Nodes whose graph the manager does not track are ignored, and the action stays
                // active.
                if (manager == null || !manager.isManaged(node.getGraph()))
                    return;
                // A clicked node that is neither a folder nor a group also leaves the action
                // active.
                boolean refresh = false;
                // Folder nodes take precedence over group nodes
                if (manager.isFolderNode(node)) {
                    this.selectNode(node, manager);
                    refresh = true;
                } else if (manager.isGroupNode(node)) {
                    this.toggleGroup(node, manager);
                    refresh = true;
                } 
                if (refresh) {
                    this.finish();
                }
            }
        } else {
            this.finish();
        }        
    }
    
    protected abstract boolean containsPoint(Controller controller, double x, double y);
    
    protected void selectNode(Node node, HierarchyManager manager) {
        runAction(node, GraphActions.FOLDER_ACTION, this.view);
    }
    
    protected void toggleGroup(Node node, HierarchyManager manager) {
        runAction(node, GraphActions.GROUP_ACTION, this.view);
    }

    /**
     * The action receives only the view as event source, so the node reaches it through the graph
     * selection: everything else is unselected first, leaving the node as the only selected item.
     */
    private static void runAction(Node node, Object key, GraphContext view) {
        Action action = findAction(key, view);
        if (action != null) {
            if (node != null) {
                Graph graph = view.getGraph();
                graph.unselectAll();
                graph.setSelected(node, true);
            }
            action.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, ""));
        }        
    }

    private static Action findAction(Object key, GraphContext view) {
        ActionMap aMap = view.getComponent().getActionMap();
        if (aMap != null) {
            Action action = aMap.get(key);
            if (action != null)
                return action;
        }
        // This is the fallback when the component's ActionMap lacks the key: a fresh GraphActions
        // map for this view. A null result makes runAction do nothing.
        return (new GraphActions(view)).createActionMap().get(key);
    }
}
