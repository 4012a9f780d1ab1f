/*
 * Replays a recorded mouse sequence onto one enabled MouseAwareItem when a drag or a click whose
 * count is not 1 arrives. init stores the diagram and canvas as weak references. handleEvent later
 * resolves them and picks the target from the event's hit path, or else from the diagram's items.
 * It then delivers press, drag, release and click in that order while canvas interaction is
 * switched off.
 */
package app.diagram;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * This tool forwards mouse event sequences to the <code>MouseAwareItem</code>s
 * that are below the cursor when the mouse click occurs.
 */
public class ClickForwardingTool extends ViewAction implements InteractionTool {
    /**
     * Weak so this tool does not keep the diagram and canvas alive; both stay empty until init
     * runs, so events that arrive before it are ignored.
     */
    WeakReference diagramRef = new WeakReference(null);
    WeakReference canvasRef = new WeakReference(null);

    protected boolean isPressGesture(ClickEvent e) {
        // && binds tighter than ||, so a click counts only when its click count is not 1, while a
        // drag always counts.
        return e.getType() == MouseEvent.MOUSE_CLICKED && e.getClickCount() != 1 ||
                e.getType() == MouseEvent.MOUSE_DRAGGED;
    }

    public boolean accepts(ClickEvent e) {
        return isPressGesture(e);
    }

    public void handleEvent(ClickEvent e) {
        resetState();
        if (isPressGesture(e)) {
            forwardMouseSequence(e);
        }
    }


    public void init(GraphContext diagram, DiagramCanvas canvas, Controller controller) {
        this.diagramRef = new WeakReference(diagram);
        this.canvasRef = new WeakReference(canvas);
    }

    public boolean hitTest(double x, double y) {
        return false;
    }

    public Cursor getCursor(ClickEvent e) {
        return null;
    }

    protected void forwardMouseSequence(ClickEvent e) {
        GraphContext diagram = (GraphContext) diagramRef.get();
        DiagramCanvas canvas = (DiagramCanvas) canvasRef.get();

        // Stops when init has not run yet or when either object has already been garbage
        // collected.
        if (diagram == null || canvas == null) return;

        Object data = e.getData();
        if (data instanceof EventSequence) {
            EventSequence seq = (EventSequence) data;

            MouseAwareItem graphic = null;

            // is there a MouseAwareItem in the cursor's hit path?
            for (HitItem g = seq.firstHit(); g != null; g = g.next()) {
                if (g.isEnabled() && g instanceof MouseAwareItem) {
                    graphic = (MouseAwareItem) g;
                    break;
                }
            }

            // no, try the items of the diagram
            if (graphic == null) {
                for (Iterator iter = diagram.itemIterator(); iter.hasNext(); ) {
                    HitItem g = (HitItem) iter.next();
                    if (g.isEnabled() && g instanceof MouseAwareItem) {
                        graphic = (MouseAwareItem) g;
                        break;
                    }
                }
            }

            // Interaction is switched off during the replay and restored in finally, even if a
            // handler throws.
            if (graphic != null) {
                canvas.setInteractive(false);
                canvas.clearState();
                try {
                    // Each step rechecks isEnabled, since an earlier handler may disable the item.
                    // A step fires only if its timestamp is strictly later than the last one
                    // delivered, and a press needs a positive timestamp. E.g. press 100, drag 100,
                    // release 120 delivers the press and the release but skips the drag. The click
                    // is tried only after a release was delivered.
                    if (graphic.isEnabled() && seq.getPressEvent() != null && seq.getPressEvent().getWhen() > 0) {
                        long lastEventTimestamp = seq.getPressEvent().getWhen();
                        graphic.mousePressed(seq.getPressEvent());

                        if (graphic.isEnabled() && seq.getDragEvent() != null && seq.getDragEvent().getWhen() > lastEventTimestamp) {
                            lastEventTimestamp = seq.getDragEvent().getWhen();
                            graphic.mouseDragged(seq.getDragEvent());
                        }

                        if (graphic.isEnabled() && seq.getReleaseEvent() != null && seq.getReleaseEvent().getWhen() > lastEventTimestamp) {
                            lastEventTimestamp = seq.getReleaseEvent().getWhen();
                            graphic.mouseReleased(seq.getReleaseEvent());

                            if (graphic.isEnabled() && seq.getClickEvent() != null && seq.getClickEvent().getWhen() > lastEventTimestamp) {
                                graphic.mouseClicked(seq.getClickEvent());
                            }
                        }
                    }
                } finally {
                    canvas.setInteractive(true);
                }
            }
        }
    }
}
