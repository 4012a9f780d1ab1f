package X.base;

/**
 * An item that a layout places.
 */
public interface Item {
}
