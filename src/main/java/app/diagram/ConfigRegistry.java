/*
 * Keeps named configurations, each a ConfigEntry built from a map keyed by setting classes. define
 * builds an entry through createConfig and stores it under its name. lookup returns one setting of
 * a stored entry by class. applyConfig and assignConfig attach an entry to a ConfigSupport and
 * then call refresh, which applies the entry's mode setting, updates state and repaints.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry
{
	/**
	 * Named DEFAULT but never put into configs, so lookup and getConfig do not find it under that
	 * name unless a config with that name is defined.
	 */
	private final ConfigEntry defaultConfig;
	Map configs;
	
	
	//Set (not the map) of strings of all configs
	Set configNames;
	
	ConfigRegistry()
	{
		defaultConfig = new ConfigEntry("DEFAULT");
		configs = new HashMap();
		// A read-only view of the key set, so the names track define and removeConfig without
		// copying, and callers cannot change the map through it.
		configNames = Collections.unmodifiableSet(configs.keySet());
	}
	
	public Map createMap()
	{
		return new HashMap();
	}
	
	public void define(String configName, Map newConfig)
	{
		// Replaces any entry with the same name. Each call builds a new ConfigEntry, so realizers
		// already holding the old entry keep its settings until it is applied again.
		ConfigEntry setting = createConfig(configName, newConfig);
		configs.put(configName, setting);
	}
	
	public Object lookup(String configName, Class typeOfConfig)
	{
		// Returns null for an unknown name, for a class not listed below, or when the setting was
		// missing from the map passed to define.
		ConfigEntry config = (ConfigEntry)configs.get(configName);
		if (config == null)
			return null;
		if (typeOfConfig == Tg.class) 
			return config.graphicsSetting;
		if (typeOfConfig == Xp.class) 
			return config.viewSetting;
		if (typeOfConfig == Wu.class) 
			return config.nodeSetting;
		if (typeOfConfig == l1.class) 
			return config.realizerSetting;
		if (typeOfConfig == RA.class) 
			return config.labelSetting;
		if (typeOfConfig == ul.class) 
			return config.edgeSetting;
		if (typeOfConfig == JU.class) 
			return config.portSetting;
		if (typeOfConfig == Wx.class) 
			return config.bendSetting;
		if (typeOfConfig == Jw.class) 
			return config.arrowSetting;
		if (typeOfConfig == u1.class) 
			return config.colorSetting;
		if (typeOfConfig == Xy.class) 
			return config.fontSetting;
		if (typeOfConfig == X.l.X.s.class) 
			return config.hierarchySetting;
		if (typeOfConfig == Oy.class) 
			return config.selectionSetting;
		if (typeOfConfig == mU.class) 
			return config.modeSetting;
		if (typeOfConfig == l3.class) 
			return config.layoutSetting;
		if (typeOfConfig == lQ.class) 
			return config.hintSetting;
		if (typeOfConfig == t.class) 
			return config.textSetting;
		else
			return null;
	}
	
	ConfigEntry getDefaultConfig()
	{
		return defaultConfig;
	}
	
	ConfigEntry getConfig(String configName)
	{
		ConfigEntry config = (ConfigEntry)configs.get(configName);
		if (config == null)
		{
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
		}
		return config;
	}
	
	public void applyConfig(ConfigSupport realizer, String configName) 
	{
		ConfigEntry newConfig = getConfig(configName);
		// Compares by identity. After define replaces a name, applying that name again still
		// refreshes, because the entry is a new object. Applying an unchanged entry skips the
		// repaint.
		if (realizer.configEntry != newConfig)
		{
			realizer.configEntry = newConfig;
			refresh(realizer);
		}
	}
	
	public Set getConfigNames()
	{
		return configNames;
	}
	
	public void removeConfig(String configName)
	{
		configs.remove(configName);
	}
	
	static void refresh(ConfigSupport realizer)
	{
		// The mode setting is applied before updateState and repaint, so both see its effect. A
		// null mode is skipped.
		mU mode = realizer.configEntry.modeSetting;
		if (mode != null)
			mode.apply(realizer);
		realizer.updateState();
		realizer.repaint();
	}

	static void assignConfig(ConfigSupport realizer, String configName, Map config)
	{	
		// The entry is not registered, so getConfigNames does not list it and getConfig cannot
		// find it by name.
		realizer.configEntry = createConfig(configName, config);
		refresh(realizer);
	}

	private static ConfigEntry createConfig(String configName, Map config)
	{
		ConfigEntry newConfig = new ConfigEntry(configName);
		// A class missing from the map leaves its field null. A value of the wrong type fails here
		// with ClassCastException.
		newConfig.graphicsSetting = (Tg) config.get(Tg.class);
		newConfig.viewSetting = (Xp) config.get(Xp.class);
		newConfig.nodeSetting = (Wu) config.get(Wu.class);
		newConfig.realizerSetting = (l1) config.get(l1.class);
		newConfig.labelSetting = (RA) config.get(RA.class);
		newConfig.edgeSetting = (ul) config.get(ul.class);
		newConfig.portSetting = (JU) config.get(JU.class);
		newConfig.bendSetting = (Wx) config.get(Wx.class);
		newConfig.arrowSetting = (Jw) config.get(Jw.class);
		newConfig.colorSetting = (u1) config.get(u1.class);
		newConfig.fontSetting = (Xy) config.get(Xy.class);
		newConfig.hierarchySetting = (X.l.X.s) config.get(X.l.X.s.class);
		newConfig.selectionSetting = (Oy) config.get(Oy.class);
		newConfig.modeSetting = (mU) config.get(mU.class);
		newConfig.layoutSetting = (l3) config.get(l3.class);
		newConfig.hintSetting = (lQ) config.get(lQ.class);
		newConfig.textSetting = (t) config.get(t.class);
		
		return newConfig;
	}
}
