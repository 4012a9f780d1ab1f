/*
 * Builds a two-level hierarchy and prints it through a tree model before and after a node moves
 * into the folder. main puts nodes a and b and a folder node in the root graph, fills the folder's
 * inner graph with c and d, and wraps the manager in a HierarchyTreeModel. print then walks that
 * model depth first from the root graph.
 */
import app.diagram.Graph;
import graph.base.Node;
import graph.base.NodeList;
import graph.hierarchy.view.HierarchyManager;
import graph.hierarchy.view.HierarchyTreeModel;

import javax.swing.tree.TreeModel;

/**
 * Builds a root graph with a folder node, prints the hierarchy as a HierarchyTreeModel shows it,
 * moves a node into the folder and prints it again.
 */
public class HierarchyExample {

    public static void main(String[] args) {
        Graph root = new Graph();
        HierarchyManager manager = new HierarchyManager(root);
        Node a = root.createNode();
        root.setLabelText(a, "a");
        root.setLabelText(root.createNode(), "b");
        Node folder = manager.createFolderNode(root);
        root.setLabelText(folder, "folder");
        // The cast requires the manager's inner graph to be a Graph, since setLabelText is used on
        // it.
        Graph inner = (Graph)manager.getInnerGraph(folder);
        inner.setLabelText(inner.createNode(), "c");
        inner.setLabelText(inner.createNode(), "d");

        TreeModel model = new HierarchyTreeModel(manager, true);
        print(model, root, 0);
        // Graph.moveNodes carries the label of a from root into inner, so after the move it still
        // prints as a.
        inner.moveNodes(new NodeList(a));
        System.out.println("after moving a into the folder:");
        print(model, root, 0);
    }

    private static void print(TreeModel model, Object node, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        // The root graph prints as Root. Any other tree entry must be a Node whose graph is a
        // Graph, or a cast here throws ClassCastException.
        line.append(node instanceof Graph ? "Root" : ((Graph)((Node)node).getGraph()).getLabelText((Node)node));
        System.out.println(line);
        for (int i = 0; i < model.getChildCount(node); i++) {
            print(model, model.getChild(node, i), depth + 1);
        }
    }
}
