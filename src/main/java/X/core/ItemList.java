package X.core;

import java.util.ArrayList;

/**
 * An ordered list of items.
 */
public class ItemList extends ArrayList {

    public ItemList() {
    }

    /**
     * Each call takes a new snapshot of the list's current items.
     */
    public ItemCursor cursor() {
        return new ListCursor(this);
    }
}
