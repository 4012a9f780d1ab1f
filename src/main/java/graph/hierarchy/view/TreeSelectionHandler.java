package graph.hierarchy.view;

import graph.base.Node;
import app.diagram.Graph;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Selects or unselects, in its graph, the node at the end of each changed tree path. While the
 * model is updating, the change came from the graphs and is not sent back.
 */
class TreeSelectionHandler implements TreeSelectionListener {

    private final HierarchySelectionModel model;

    TreeSelectionHandler(HierarchySelectionModel model) {
        this.model = model;
    }

    public void valueChanged(TreeSelectionEvent e) {
        // A change arriving while the model updates came from the graphs; handling it would send
        // it straight back.
        if (this.model.getUpdating()) {
            return;
        }
        this.model.setUpdating(true);
        try {
            for (int i = 0; i < e.getPaths().length; i++) {
                Object last = e.getPaths()[i].getLastPathComponent();
                // Paths ending in anything but a node of a Graph are skipped. isAddedPath chooses
                // between select and unselect.
                if (last instanceof Node && ((Node)last).getGraph() instanceof Graph) {
                    ((Graph)((Node)last).getGraph()).setSelected((Node)last, e.isAddedPath(i));
                }
            }
        } finally {
            // This is in finally so a failing setSelected cannot leave the flag set and every
            // later tree change ignored.
            this.model.setUpdating(false);
        }
    }
}
