package app.diagram;

/**
 * Told when a change of an item begins and ends; the library's caller implements it.
 */
public interface ItemChangeListener {
    /**
     * The item argument is the Controller whose change begins.
     */
    void begin(Controller item);
    void end(Controller item);
}
