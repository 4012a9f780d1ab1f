/*
 * Keeps named configuration entries, each built from caller values plus one shared defaults map,
 * and applies them to a ConfigHolder by name. register and unregister edit the byName map, and
 * getKeys exposes its keys as a read-only live view. lookup returns one of an entry's five stored
 * values, chosen by the requested class.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry2 {
   /**
    * Maps names to ConfigEntry objects; it is a HashMap, so getKeys gives no fixed key order.
    */
   Map byName = new HashMap();
   /**
    * Read-only view of byName's key set, made once in the constructor, so it reflects later
    * register and unregister calls.
    */
   Set keys;
   private final Map defaults;

   ConfigRegistry2(Map defaults) {
      this.keys = Collections.unmodifiableSet(this.byName.keySet());
      this.defaults = defaults;
   }

   /**
    * Returns a new HashMap on each call, so changing it leaves the defaults map alone, although
    * both maps share the same value objects.
    */
   public Map copyDefaults() {
      HashMap copy = new HashMap();
      copy.putAll(this.defaults);
      return copy;
   }

   /**
    * A null name throws; registering a name again replaces the earlier entry. Every entry gets the
    * same defaults map.
    */
   public void register(String name, Map values) {
      if (name == null) {
         throw new NullPointerException("description");
      } else {
         ConfigEntry entry = new ConfigEntry(values, this.defaults, name);
         this.byName.put(name, entry);
      }
   }

   /**
    * Normally a null name installs holder.defaultConfig() and refreshes. A registered name becomes
    * the holder's config unless it already is, and in either case the holder refreshes and
    * notifies.
    */
   public void applyTo(ConfigHolder holder, String name) {
      boolean flag = Controller.flag;
      if (name == null) {
         holder.config = holder.defaultConfig();
         if (!flag) {
            holder.refresh();
            holder.notifyChanged();
            return;
         }
      }

      ConfigEntry entry = (ConfigEntry)this.byName.get(name);
      if (entry != null) {
         if (holder.config == entry) {
            holder.refresh();
            holder.notifyChanged();
            return;
         }

         holder.config = entry;
         if (!flag) {
            holder.refresh();
            holder.notifyChanged();
            return;
         }
      }

      // Reached for a name that has no entry, including one removed by unregister.
      throw new IllegalArgumentException("Unregistered configuration: " + name);
   }

   public Set getKeys() {
      return this.keys;
   }

   public void unregister(String name) {
      this.byName.remove(name);
   }

   /**
    * Returns null for an unknown name or for a class that matches none of the five. Each
    * comparison class is loaded into a ConfigHolder static field on first use and compared by
    * identity after that.
    */
   public Object lookup(String name, Class cls) {
      ConfigEntry entry = (ConfigEntry)this.byName.get(name);
      if (entry == null) {
         return null;
      } else if (ConfigHolder.viewClass == null
         ? cls == (ConfigHolder.viewClass = ConfigHolder.loadClass("X.l.To"))
         : cls == ConfigHolder.viewClass) {
         return entry.viewValue;
      } else if (ConfigHolder.layoutClass == null
         ? cls == (ConfigHolder.layoutClass = ConfigHolder.loadClass("X.l.X1"))
         : cls == ConfigHolder.layoutClass) {
         return entry.layoutValue;
      } else if (ConfigHolder.routeClass == null
         ? cls == (ConfigHolder.routeClass = ConfigHolder.loadClass("X.l.J"))
         : cls == ConfigHolder.routeClass) {
         return entry.routeValue;
      } else if (ConfigHolder.styleClass == null
         ? cls == (ConfigHolder.styleClass = ConfigHolder.loadClass("X.l.xZ"))
         : cls == ConfigHolder.styleClass) {
         return entry.styleValue;
      } else {
         return ConfigHolder.gridClass == null
            ? (cls == (ConfigHolder.gridClass = ConfigHolder.loadClass("X.l.ly")) ? entry.gridValue : null)
            : (cls == ConfigHolder.gridClass ? entry.gridValue : null);
      }
   }
}
