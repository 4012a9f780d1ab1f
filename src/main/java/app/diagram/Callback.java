package app.diagram;

/**
 * Run after each step of an animation; the library's caller implements it.
 */
public interface Callback {
    /**
     * Takes no arguments; any state it needs is held by the implementation.
     */
    void run();
}
