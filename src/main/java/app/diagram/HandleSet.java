package app.diagram;

import graph.common.Offset;

import java.util.ArrayList;

/**
 * The handles (bends) of an edge, in order, with the offsets of its source and target ends.
 */
public class HandleSet {

    final ArrayList handles = new ArrayList();
    private Offset sourceOffset = Offset.DEFAULT;
    private Offset targetOffset = Offset.DEFAULT;

    public Handle createHandle(double x, double y) {
        Handle handle = new Handle(x, y);
        this.handles.add(handle);
        return handle;
    }

    public HandleIterator handles() {
        return new HandleListCursor(this.handles);
    }

    public int size() {
        return this.handles.size();
    }

    /**
     * Drops every handle; the offsets stay.
     */
    public void reset() {
        this.handles.clear();
    }

    public Offset getSourceOffset() {
        return this.sourceOffset;
    }

    public void setSourceOffset(Offset offset) {
        this.sourceOffset = offset;
    }

    public Offset getTargetOffset() {
        return this.targetOffset;
    }

    public void setTargetOffset(Offset offset) {
        this.targetOffset = offset;
    }
}
