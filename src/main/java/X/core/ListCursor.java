/*
 * Copies the list into an array when it is built, so later changes to the list are not seen. The
 * index starts at 0 and moves one step per advance or retreat, with no bounds check. isValid and
 * getCurrentObject both test the index, and getCurrentObject gives null outside the items.
 */
package X.core;

import java.util.List;

/**
 * A cursor over a snapshot of a list. It starts at the first item.
 */
public class ListCursor implements ElementCursor {

    private final Object[] items;
    private int index;

    public ListCursor(List items) {
        this.items = items.toArray();
    }

    public Object getCurrentObject() {
        return this.isValid() ? this.items[this.index] : null;
    }

    public Object element() {
        return this.getCurrentObject();
    }

    public void reset() {
        this.index = 0;
    }

    public void rewind() {
        // On an empty list this sets -1, so the cursor is invalid at once.
        this.index = this.items.length - 1;
    }

    public void advance() {
        this.index++;
    }

    public void retreat() {
        this.index--;
    }

    public boolean isValid() {
        return this.index >= 0 && this.index < this.items.length;
    }

    public int size() {
        return this.items.length;
    }
}
