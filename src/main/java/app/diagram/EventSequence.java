/*
 * Bundles the mouse events of one gesture with the item hit at the press; all of them are fixed at
 * construction. Any of the four events may be null. Each getter returns its value as stored, so a
 * caller must check for a missing step before reading it.
 */
package app.diagram;

import java.awt.event.MouseEvent;

/**
 * One press, drag, release and click, any of them missing, with the items hit at the press.
 */
public class EventSequence {

    private final HitItem firstHit;
    private final MouseEvent press;
    private final MouseEvent drag;
    private final MouseEvent release;
    private final MouseEvent click;

    public EventSequence(HitItem firstHit, MouseEvent press, MouseEvent drag, MouseEvent release, MouseEvent click) {
        this.firstHit = firstHit;
        this.press = press;
        this.drag = drag;
        this.release = release;
        this.click = click;
    }

    public HitItem firstHit() {
        return this.firstHit;
    }

    public MouseEvent getPressEvent() {
        return this.press;
    }

    public MouseEvent getDragEvent() {
        return this.drag;
    }

    public MouseEvent getReleaseEvent() {
        return this.release;
    }

    public MouseEvent getClickEvent() {
        return this.click;
    }
}
