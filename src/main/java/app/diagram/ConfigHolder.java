package app.diagram;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Holds a configuration of the shared ConfigRegistry2, whose defaults are empty, and tells its
 * ChangeListeners when it is applied. The five key classes of ConfigRegistry2 are loaded by name
 * on first use.
 */
public class ConfigHolder {

    static Class viewClass;
    static Class layoutClass;
    static Class routeClass;
    static Class styleClass;
    static Class gridClass;
    /**
     * Shared by every holder; it has only a name, with all settings null.
     */
    private static final ConfigEntry DEFAULT = new ConfigEntry("DEFAULT");
    /**
     * One registry for all holders, built on an empty map.
     */
    private static final ConfigRegistry2 registry = new ConfigRegistry2(new HashMap());

    /**
     * Starts on DEFAULT; configName stays null until refresh.
     */
    ConfigEntry config = DEFAULT;
    String configName;
    private final ArrayList listeners = new ArrayList();

    public static ConfigRegistry2 getConfigRegistry() {
        return registry;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing key class becomes an Error, so callers need not catch a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    ConfigEntry defaultConfig() {
        return DEFAULT;
    }

    public String getConfigName() {
        return this.configName;
    }

    /**
     * Takes the name of the current configuration.
     */
    void refresh() {
        this.configName = this.config.name;
    }

    public void addChangeListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    void notifyChanged() {
        // One event for all listeners; size is read each pass, so a listener added during
        // notification is called too.
        ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ChangeListener)this.listeners.get(i)).stateChanged(event);
        }
    }
}
