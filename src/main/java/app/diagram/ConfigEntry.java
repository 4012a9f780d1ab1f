package app.diagram;

import java.util.Map;

/**
 * One named configuration: a setting per key class of ConfigRegistry, or a value per key class
 * of ConfigRegistry2. Any of them may be null.
 */
class ConfigEntry {

    final String name;
    Tg graphicsSetting;
    Xp viewSetting;
    Wu nodeSetting;
    l1 realizerSetting;
    RA labelSetting;
    ul edgeSetting;
    JU portSetting;
    Wx bendSetting;
    Jw arrowSetting;
    u1 colorSetting;
    Xy fontSetting;
    X.l.X.s hierarchySetting;
    Oy selectionSetting;
    mU modeSetting;
    l3 layoutSetting;
    lQ hintSetting;
    t textSetting;
    Object viewValue;
    Object layoutValue;
    Object routeValue;
    Object styleValue;
    Object gridValue;

    /**
     * Leaves every setting and value null.
     */
    ConfigEntry(String name) {
        this.name = name;
    }

    /**
     * Takes each of the five values of ConfigRegistry2 from the given values, else from the
     * defaults.
     */
    ConfigEntry(Map values, Map defaults, String name) {
        this(name);
        // Each key class is loaded by name on every call; an absent class ends in
        // NoClassDefFoundError.
        this.viewValue = valueOf(values, defaults, "X.l.To");
        this.layoutValue = valueOf(values, defaults, "X.l.X1");
        this.routeValue = valueOf(values, defaults, "X.l.J");
        this.styleValue = valueOf(values, defaults, "X.l.xZ");
        this.gridValue = valueOf(values, defaults, "X.l.ly");
    }

    private static Object valueOf(Map values, Map defaults, String className) {
        Class key = ConfigHolder.loadClass(className);
        // containsKey, not a null check: a key mapped to null in values wins over the default.
        return values.containsKey(key) ? values.get(key) : defaults.get(key);
    }
}
