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

    ConfigEntry(String name) {
        this.name = name;
    }

    /**
     * Takes each of the five values of ConfigRegistry2 from the map, else from the defaults.
     */
    ConfigEntry(Map map, Map defaults, String name) {
        this(name);
        this.viewValue = valueOf(map, defaults, "X.l.To");
        this.layoutValue = valueOf(map, defaults, "X.l.X1");
        this.routeValue = valueOf(map, defaults, "X.l.J");
        this.styleValue = valueOf(map, defaults, "X.l.xZ");
        this.gridValue = valueOf(map, defaults, "X.l.ly");
    }

    private static Object valueOf(Map map, Map defaults, String className) {
        Class key = ConfigHolder.loadClass(className);
        return map.containsKey(key) ? map.get(key) : defaults.get(key);
    }
}
