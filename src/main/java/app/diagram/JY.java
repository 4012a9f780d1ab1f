package app.diagram;

/**
 * A key of a configuration or profile setting.
 */
public interface JY {
}
