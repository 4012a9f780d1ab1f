package app.diagram;

/**
 * The bend handler of a profile that names none of its own.
 */
public class DefaultBendHandler implements R4 {
}
