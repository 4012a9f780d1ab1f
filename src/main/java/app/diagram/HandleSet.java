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

    /**
     * The box of the handles starts here; an empty set has an empty box at 0, 0.
     */
    public double getMinX() {
        double min = this.handles.isEmpty() ? 0 : Double.MAX_VALUE;
        for (int i = 0; i < this.handles.size(); i++) {
            min = Math.min(min, ((Handle)this.handles.get(i)).x);
        }
        return min;
    }

    public double getMinY() {
        double min = this.handles.isEmpty() ? 0 : Double.MAX_VALUE;
        for (int i = 0; i < this.handles.size(); i++) {
            min = Math.min(min, ((Handle)this.handles.get(i)).y);
        }
        return min;
    }

    public double getWidth() {
        double max = this.getMinX();
        for (int i = 0; i < this.handles.size(); i++) {
            max = Math.max(max, ((Handle)this.handles.get(i)).x);
        }
        return max - this.getMinX();
    }

    public double getHeight() {
        double max = this.getMinY();
        for (int i = 0; i < this.handles.size(); i++) {
            max = Math.max(max, ((Handle)this.handles.get(i)).y);
        }
        return max - this.getMinY();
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
