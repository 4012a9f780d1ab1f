/*
 * Read access to an edge's two end nodes and a named property store; the two constants are
 * property names for the source and target ports.
 */
package graph.hierarchy.view;

import graph.base.Node;

public interface EdgeData {

    public static final String SOURCE_PORT = "HierarchyManager.InterEdgeData.SOURCE_PORT";
    public static final String TARGET_PORT = "HierarchyManager.InterEdgeData.TARGET_PORT";
        
    public Node getSourceNode();
    public Node getTargetNode();
    public Object getProperty(String name);
    public Object getPropertyOf(String name);
    public Object setProperty(String name, Object value);
}
