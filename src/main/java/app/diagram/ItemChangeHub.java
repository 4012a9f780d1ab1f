package app.diagram;

/**
 * Holds the listener that ItemChangeNotifiers tell of item changes.
 */
public class ItemChangeHub {

    /**
     * Null until setListener; a new listener replaces the old one.
     */
    ItemChangeListener listener;

    public void setListener(ItemChangeListener listener) {
        this.listener = listener;
    }
}
