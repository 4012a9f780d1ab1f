/*
 * Mirrors structural changes of the view graphs into the manager's model graph and reports them as
 * HierarchyEvents. Each view node added gets a model node that is parented under the model node of
 * its graph's group and stored in the node map and the reverse map. A removal deletes the model
 * node and its node map entry, and a move between graphs reparents the model nodes. Graph events
 * 12 and 13 are forwarded as hierarchy events 10 and 11, which HierarchyTreeModelNotifier counts
 * as opening and closing a batch.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.GraphEvent;
import graph.base.GraphListener;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;

class HierarchyEventHandler implements GraphListener {

    private final HierarchyManager manager;
    
    HierarchyEventHandler(HierarchyManager manager) {
        this.manager = manager;
    }
    
    public void onGraphEvent(GraphEvent e) {
        boolean b = HierarchyManager.flag;
        Node node;
        // Each case ends after its own block unless the flag is set
        switch (e.getType()) {
        case 12:
        {
            this.manager.fireHierarchyEvent(new HierarchyEvent(this.manager, (byte) 10, null, null));
            if (!b)
                break;
        }
        case 13:
        {
            this.manager.fireHierarchyEvent(new HierarchyEvent(this.manager, (byte) 11, null, null));
            if (!b)
                break;
        }
        case 2:
        {
            node = (Node)e.getData();
            // A group node is emptied first: its children, copied into a fresh NodeList, are
            // ungrouped, and then its group data is cleared.
            if (this.manager.isGroupNode(node)) {
                this.manager.ungroupNodes(new NodeList(this.manager.getChildren(node)));
                this.manager.clearGroup(node);
            }
            Node group = this.manager.getParentNode(node);
            // If the node's parent is a group node, the node is grouped again under the node that
            // owns the event's graph.
            if (this.manager.isGroupNode(group)) {
                this.manager.groupNodes(new NodeList(node), this.manager.getNodeForGraph(e.getGraph()));
            }
            HierarchyManager.getGraphData(this.manager, e.getGraph()).addNode((Node)e.getData());
            this.manager.fireHierarchyEvent(new HierarchyEvent(this.manager, (byte) 1, e.getGraph(), e.getData()));
            if (!b)
                break;
        }
        case 3: 
        {
            node = (Node)e.getData();
            // Looks up the model node paired with the removed view node; that model node is
            // removed and the pairing is dropped from the node map.
            final Node ind_node = (Node)HierarchyManager.getNodeMap(this.manager).get(node);
            HierarchyManager.getModelGraph(this.manager).removeNode(ind_node);
            HierarchyManager.getNodeMap(this.manager).remove(node);
            if (!b)
                break;
        }
        case 0:
        case 6:
        {
            node = (Node)e.getData();
            BaseGraph node_parent = e.getGraph();
            // The group's model node is looked up by the event's graph, so that graph must already
            // have an entry in the group node map.
            final Node ind_group = (Node)HierarchyManager.getGroupNodeMap(this.manager).get(node_parent);
            final Node independent_node = HierarchyManager.getModelGraph(this.manager).createNode();
            HierarchyManager.getNodeMap(this.manager).put(node, independent_node);
            HierarchyManager.getReverseNodeMap(this.manager).set(independent_node, node);
            HierarchyManager.getModelGraph(this.manager).setParent(independent_node, ind_group);
            this.manager.fireHierarchyEvent(new HierarchyEvent(this.manager, (byte) 0, e.getGraph(), e.getData()));
            if (!b)
                break;

        }
        case 11:
        {
            final NodeList nodes = (NodeList)e.getData();
            // An empty list of moved nodes changes nothing and fires no event; otherwise the first
            // node's graph is taken as the old parent of the whole list.
            if (nodes.size() > 0) {
                final BaseGraph old_parent = nodes.firstNode().getGraph();
                final BaseGraph new_parent = e.getGraph();
                final Node old_group = this.manager.getNodeForGraph(old_parent);
                final Node new_group = this.manager.getNodeForGraph(new_parent);
                // When isNested holds for the new group against the old one, the model nodes go
                // under the old group's model node; otherwise they go under the model node of the
                // new group's parent.
                if (this.manager.isNested(new_group, old_group)) {
                    final Node independent_group = HierarchyManager.mapNode(this.manager, old_group);
                    final NodeList ind_nodes = HierarchyManager.mapNodes(this.manager, nodes);
                    final NodeCursor it = ind_nodes.nodes();
                    while (it.ok()) {
                        final Node independent_node = it.node();
                        // mapNode is applied to the mapped model node to get the node handed to
                        // moveNode together with its first edge; folder status decides the last
                        // argument.
                        final Node grouped_node = HierarchyManager.mapNode(this.manager, independent_node);
                        final Edge grouped_edge = grouped_node.firstEdge();
                        HierarchyManager.moveNode(this.manager, grouped_node, independent_group, grouped_edge, this.manager.isFolderNode(independent_node));
                        it.next();
                    }
                    this.manager.fireHierarchyEvent(new HierarchyEvent(this.manager, (byte) 3, HierarchyManager.getOwnerGraph(this.manager, HierarchyManager.getNodeData(this.manager, independent_group)), ind_nodes));
                } else {
                    final Node new_independent_group = HierarchyManager.mapNode(this.manager, this.manager.getParentNode(new_group));
                    final NodeList ind_nodes = HierarchyManager.mapNodes(this.manager, nodes);
                    final NodeCursor it = ind_nodes.nodes();
                    while (it.ok()) {
                        final Node independent_node = it.node();
                        final Node grouped_node = HierarchyManager.mapNode(this.manager, independent_node);
                        final Edge grouped_edge = grouped_node.firstEdge();
                        // In this branch group nodes are flagged as well as folder nodes.
                        HierarchyManager.moveNode(this.manager, grouped_node, new_independent_group, grouped_edge, this.manager.isFolderNode(independent_node) || this.manager.isGroupNode(independent_node));
                        it.next();
                    }
                    this.manager.fireHierarchyEvent(new HierarchyEvent(this.manager, (byte) 3, new_parent, ind_nodes));
                }
            }
        }
        }        
    }            
}
