package X.support;

/**
 * The style of an edge's RenderState.
 */
public interface Style {
}
