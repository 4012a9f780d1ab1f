package app.diagram;

/**
 * The path calculator of a profile that names none of its own.
 */
public class DefaultPathCalculator implements Xh {
}
