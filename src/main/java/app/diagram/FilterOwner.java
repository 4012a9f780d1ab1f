package app.diagram;

import graph.base.Edge;
import graph.base.Node;

/**
 * Accepts the nodes and edges of a graph.
 */
public class FilterOwner {

    static boolean accept(FilterOwner owner, Object o, Graph graph) {
        // owner is not read; only the element's own graph decides, so elements of any other graph,
        // nested ones too, fail.
        return o instanceof Node && ((Node)o).getGraph() == graph
                || o instanceof Edge && ((Edge)o).getGraph() == graph;
    }
}
