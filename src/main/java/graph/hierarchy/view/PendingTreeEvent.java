/*
 * Keeps a Swing TreeModelEvent together with a type code and replays it to every listener in a
 * list, choosing the callback from the code.
 */
package graph.hierarchy.view;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event queued inside a bracket. Types: 1 insert, 0 remove, 2 change.
 */
class PendingTreeEvent {

    final TreeModelEvent event;
    private final byte type;

    PendingTreeEvent(TreeModelEvent event, byte type) {
        this.event = event;
        this.type = type;
    }

    void fire(List listeners) {
        // Dispatch runs over an array copy, so a listener that changes the list while it is being
        // called does not upset the loop.
        Object[] snapshot = listeners.toArray();
        for (int i = 0; i < snapshot.length; i++) {
            TreeModelListener listener = (TreeModelListener)snapshot[i];
            if (this.type == 1) {
                listener.treeNodesInserted(this.event);
            } else if (this.type == 0) {
                listener.treeNodesRemoved(this.event);
            } else {
                listener.treeNodesChanged(this.event);
            }
        }
    }
}
