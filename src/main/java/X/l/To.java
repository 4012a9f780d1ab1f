package X.l;

/**
 * A key of a ConfigRegistry2 setting, loaded by name.
 */
public interface To {
}
