/*
 * Orders hierarchy nodes for a sorted tree: nodes that are not containers sort before containers,
 * and nodes of the same kind sort by label text through String.compareTo, so leaves labelled "b"
 * and "a" come out as "a", "b".
 */
package graph.hierarchy.view;

import graph.base.Node;
import app.diagram.Graph;

import java.util.Comparator;

class NodeComparator implements Comparator {

    HierarchyManager manager;

    NodeComparator(HierarchyManager manager) {
        this.manager = manager;
    }

    public int compare(Object ob1, Object ob2) {
        Node n1 = (Node)ob1;
        Node n2 = (Node)ob2;
        boolean container1 = this.manager.isContainer(n1);
        boolean container2 = this.manager.isContainer(n2);
        if (container1 && !container2) {
            return 1;
        }
        if (!container1 && container2) {
            return -1;
        }
        String name1 = ((Graph)n1.getGraph()).getLabelText(n1);
        String name2 = ((Graph)n1.getGraph()).getLabelText(n2);
        if (container1 == container2) {
            return name1.compareTo(name2);
        }
        return 0;
    }
}
