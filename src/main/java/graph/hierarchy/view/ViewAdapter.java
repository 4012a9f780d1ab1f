/*
 * View adapter bound to one Graph whose port creation is forwarded to the owning PortCreator.
 */
package graph.hierarchy.view;

import graph.base.Node;
import graph.common.Port;
import app.diagram.Graph;

class ViewAdapter extends AbstractViewAdapter {

    private final PortCreator owner;

    ViewAdapter(PortCreator owner, Graph graph) {
        super(graph);
        this.owner = owner;
    }

    Port createPort(Graph g, Node n) {
        return this.owner.createPort(g, n);
    }        
}
