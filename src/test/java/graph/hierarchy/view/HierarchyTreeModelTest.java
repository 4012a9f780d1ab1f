/*
 * Tests the Swing side of the hierarchy view: HierarchyTreeModel, HierarchySelectionModel and
 * RootLabelRenderer. setUp builds a root graph with one plain node and a folder node whose inner
 * graph holds one node. listenedModel wraps the manager in a tree model, sorted or unsorted, and
 * record turns each tree event into a string of kind, parent path and child indices. A test can
 * then compare the whole event sequence at once. Other tests check row order in a JTree,
 * label-based sorting, selection kept in step both ways with the graphs, and the label used for
 * graph rows.
 */
package graph.hierarchy.view;

import static org.junit.Assert.*;

import graph.base.BaseGraph;
import graph.base.Node;
import graph.base.NodeList;
import app.diagram.Graph;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

public class HierarchyTreeModelTest {

    private Graph root;
    private HierarchyManager manager;
    private Node folder;
    private Graph inner;
    /**
     * Holds one string per tree event, in firing order, added by record through the listener from
     * listenedModel.
     */
    private final ArrayList events = new ArrayList();

    @Before
    public void setUp() {
        this.root = new Graph();
        this.root.createNode();
        this.manager = new HierarchyManager(this.root);
        this.folder = this.manager.createFolderNode(this.root);
        this.inner = (Graph)this.manager.getInnerGraph(this.folder);
        this.inner.createNode();
    }

    private HierarchyTreeModel listenedModel(boolean sorted) {
        HierarchyTreeModel model = new HierarchyTreeModel(this.manager, sorted);
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { record("changed", e); }
            public void treeNodesInserted(TreeModelEvent e) { record("inserted", e); }
            public void treeNodesRemoved(TreeModelEvent e) { record("removed", e); }
            public void treeStructureChanged(TreeModelEvent e) { record("structure", e); }
        });
        return model;
    }

    private void record(String kind, TreeModelEvent e) {
        // Gives strings such as "inserted [root, folder] [1]": the kind, the parent path and the
        // changed child indices.
        this.events.add(kind + " " + Arrays.asList(e.getPath()) + " " + Arrays.toString(e.getChildIndices()));
    }

    @Test
    public void treeFollowsTheGraphs() {
        HierarchyTreeModel model = this.listenedModel(false);
        // The root's two children are the plain node from setUp and the folder. The folder's child
        // 0 is the single inner node.
        assertEquals(2, model.getChildCount(this.root));
        assertSame(this.inner.nodes().node(), model.getChild(this.folder, 0));
        // The new node goes in at index 2, after the two existing children. Removing the first
        // node sends removed [0], which shifts the new node to index 1. So the move sends removed
        // [1] from root and inserted [1] in the folder, after its existing node.
        Node node = this.root.createNode();
        this.root.removeNode(this.root.nodes().node());
        this.inner.moveNodes(new NodeList(node));
        // The two creates between events 12 and 13 send no inserts of their own. Only one
        // structure change at root, with empty indices, is sent. The folder then holds 4 nodes:
        // the original, the moved node and the two new ones.
        this.root.fireGraphEvent(12, null);
        this.inner.createNode();
        this.inner.createNode();
        this.root.fireGraphEvent(13, null);
        String rootPath = "[" + this.root + "]";
        String folderPath = "[" + this.root + ", " + this.folder + "]";
        assertEquals(Arrays.asList(
                "inserted " + rootPath + " [2]",
                "removed " + rootPath + " [0]",
                "removed " + rootPath + " [1]",
                "inserted " + folderPath + " [1]",
                "structure " + rootPath + " []"), this.events);
        assertEquals(4, model.getChildCount(this.folder));
    }

    @Test
    public void movesUpAndAcrossFoldersLeaveTheRowsRight() {
        Node first = this.root.nodes().node();
        Node child = this.inner.nodes().node();
        Node up = this.inner.createNode();
        Node sub = this.manager.createFolderNode(this.inner);
        Node deep = this.manager.getInnerGraph(sub).createNode();
        Node other = this.manager.createFolderNode(this.root);
        JTree tree = new JTree(this.listenedModel(false));
        // getRowCount grows as rows expand, so children revealed by an expansion are also expanded
        // in later passes.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
        // Up leaves the folder at index 1 and lands at root index 3, after first, folder and
        // other. Deep leaves sub at index 0 and becomes other's child 0.
        this.root.moveNodes(new NodeList(up));
        this.manager.getInnerGraph(other).moveNodes(new NodeList(deep));
        assertEquals(Arrays.asList(
                "removed [" + this.root + ", " + this.folder + "] [1]",
                "inserted [" + this.root + "] [3]",
                "removed [" + this.root + ", " + this.folder + ", " + sub + "] [0]",
                "inserted [" + this.root + ", " + other + "] [0]"), this.events);
        ArrayList rows = new ArrayList();
        for (int i = 0; i < tree.getRowCount(); i++) {
            rows.add(tree.getPathForRow(i).getLastPathComponent());
        }
        // Sub now has no visible rows, deep shows under other, and up is last because it became
        // root's fourth child.
        assertEquals(Arrays.asList(this.root, first, this.folder, child, sub, other, deep, up), rows);
        assertNull(this.manager.getParentNode(up));
        assertSame(other, this.manager.getParentNode(deep));
    }

    @Test
    public void sortedModelTakesANodeWithoutLabel() {
        this.root.setLabelText(this.root.nodes().node(), "b");
        // With root's first node labelled b, a new unlabelled node is inserted at index 0.
        // Labelling it c is sent as a remove at 0 and an insert at 1, after b.
        this.listenedModel(true);
        Node node = this.root.createNode();
        this.root.setLabelText(node, "c");
        String rootPath = "[" + this.root + "]";
        assertEquals(Arrays.asList("inserted " + rootPath + " [0]", "removed " + rootPath + " [0]",
                "inserted " + rootPath + " [1]"), this.events);
    }

    @Test
    public void sortedModelPutsContainersLastAndOrdersByLabel() {
        Node b = this.root.nodes().node();
        Node a = this.root.createNode();
        this.root.setLabelText(b, "b");
        this.root.setLabelText(a, "a");
        this.root.setLabelText(this.folder, "0");
        HierarchyTreeModel model = this.listenedModel(true);
        // The folder comes last even though its label "0" comes before the letters, so containers
        // sort after plain nodes whatever their labels.
        assertEquals(Arrays.asList(a, b, this.folder),
                Arrays.asList(model.getChild(this.root, 0), model.getChild(this.root, 1), model.getChild(this.root, 2)));
        this.root.setLabelText(a, "c");
        // Relabelling a to c moves it from index 0 to index 1. It passes b but stays ahead of the
        // folder.
        assertEquals("removed [" + this.root + "] [0]", this.events.get(0));
        assertEquals("inserted [" + this.root + "] [1]", this.events.get(1));
    }

    @Test
    public void selectionStaysInStepBothWays() {
        Node node = this.inner.nodes().node();
        this.inner.setSelected(node, true);
        HierarchySelectionModel selection = new HierarchySelectionModel(this.manager);
        TreePath path = new TreePath(new Object[] {this.root, this.folder, node});
        // A node already selected in the graph shows up as a tree path from root through its
        // folder. Deselecting it in the graph empties the tree selection.
        assertEquals(path, selection.getSelectionPath());
        this.inner.setSelected(node, false);
        assertEquals(0, selection.getSelectionCount());

        Node top = this.root.nodes().node();
        // Going the other way, setting a tree path selects the node in its graph. Removing that
        // node drops its path and leaves only the inner node's path.
        selection.setSelectionPath(new TreePath(new Object[] {this.root, top}));
        assertTrue(this.root.isSelected(top));
        this.inner.setSelected(node, true);
        assertEquals(2, selection.getSelectionCount());
        this.root.removeNode(top);
        assertEquals(path, selection.getSelectionPath());

        // After dispose, graph changes no longer reach the selection model, so its count stays 1
        // after the graph deselects the node.
        selection.dispose();
        this.inner.setSelected(node, false);
        assertEquals(1, selection.getSelectionCount());
        selection.clearSelection();
        assertFalse(this.inner.isSelected(node) || selection.getSelectionCount() > 0);
    }

    @Test
    public void rootLabelRendererShowsTheRootLabelForGraphs() {
        final ArrayList values = new ArrayList();
        RootLabelRenderer renderer = new RootLabelRenderer(new TreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                values.add(value);
                return new JLabel();
            }
        });
        // A graph value reaches the wrapped renderer as the string "Root", while a node value is
        // passed on as it is.
        renderer.getTreeCellRendererComponent(null, this.root, false, false, false, 0, false);
        renderer.getTreeCellRendererComponent(null, this.folder, false, false, false, 1, false);
        assertEquals(Arrays.asList("Root", this.folder), values);
    }
}
