package app.diagram;

/**
 * The mode setting of a configuration, run on each ConfigSupport the configuration is applied to;
 * the library's caller implements it.
 */
public interface mU {
    /**
     * Called once for each ConfigSupport the configuration is applied to.
     */
    void apply(ConfigSupport realizer);
}
