package app.diagram;

import java.util.Map;
import java.util.WeakHashMap;

class WeakCache {
    private WeakHashMap cache;

    /**
     * Creates an empty map with weakly referenced keys.
     */
    WeakCache() {
        super();
        cache = new WeakHashMap();
    }

    /**
     * Returns the live map, not a copy. Entries vanish once their keys are no longer strongly
     * referenced.
     */
    public Map getCache() {
        return cache;
    }
}
