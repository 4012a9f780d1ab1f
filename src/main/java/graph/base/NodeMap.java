/*
 * Keeps one value per node in a HashMap; get returns null for a node that was never set.
 */
package graph.base;

import java.util.HashMap;

/**
 * Holds one value per node.
 */
public class NodeMap {

    private final HashMap values = new HashMap();

    public void set(Node node, Object value) {
        this.values.put(node, value);
    }

    public Object get(Node node) {
        return this.values.get(node);
    }
}
