package X.l.X;

/**
 * The key of the hierarchy setting of a configuration.
 */
public interface s {
}
