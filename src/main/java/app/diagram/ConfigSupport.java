package app.diagram;

import javax.swing.JComponent;

/**
 * Something drawn after a configuration of the shared ConfigRegistry; it starts on the
 * registry's default configuration.
 */
public class ConfigSupport {

    /**
     * One registry for all instances, built when the class loads.
     */
    private static final ConfigRegistry registry = new ConfigRegistry();

    ConfigEntry configEntry;
    String configName;
    private final JComponent component;

    public ConfigSupport(JComponent component) {
        this.component = component;
        this.configEntry = registry.getDefaultConfig();
        // So configName is set from the start instead of null.
        this.updateState();
    }

    public static ConfigRegistry getConfigRegistry() {
        return registry;
    }

    public String getConfigName() {
        return this.configName;
    }

    /**
     * Takes the name of the current configuration.
     */
    void updateState() {
        this.configName = this.configEntry.name;
    }

    void repaint() {
        // Only asks for a repaint; Swing paints later on the event thread.
        this.component.repaint();
    }
}
