/*
 * Keeps an edge's bends as an ordered list along with offsets for its source and target ends. The
 * bounding-box getters each rebuild the box from the current handles, so they follow every
 * createHandle and reset without any cached state.
 */
package app.diagram;

import graph.common.Offset;

import java.awt.geom.Rectangle2D;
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
     * The box around the handles; an empty set has an empty box at 0, 0.
     */
    private Rectangle2D box() {
        // The box starts as null so that the first handle seeds a zero-size box at its own point
        // rather than growing from 0, 0; for example, handles (5,5) and (9,2) give min 5,2, width
        // 4 and height 3.
        Rectangle2D.Double box = null;
        for (int i = 0; i < this.handles.size(); i++) {
            Handle handle = (Handle)this.handles.get(i);
            if (box == null) {
                box = new Rectangle2D.Double(handle.x, handle.y, 0, 0);
            } else {
                box.add(handle.x, handle.y);
            }
        }
        return box == null ? new Rectangle2D.Double() : box;
    }

    /**
     * Each getter makes a full pass over the handles on every call.
     */
    public double getMinX() {
        return this.box().getMinX();
    }

    public double getMinY() {
        return this.box().getMinY();
    }

    public double getWidth() {
        return this.box().getWidth();
    }

    public double getHeight() {
        return this.box().getHeight();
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
