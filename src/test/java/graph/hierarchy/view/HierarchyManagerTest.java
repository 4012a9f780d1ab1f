/*
 * Tests HierarchyManager's hierarchy model and events, and a few small view helpers. setUp builds
 * a root graph with one folder node, whose inner graph holds two nodes. It then registers a
 * listener that appends each HierarchyEvent to events in firing order. Tests read these back
 * through event(i) and check type, graph and data together with parent, nesting and path lookups.
 * Further tests cover groups, putting a removed folder back, and how changeEdge resets edge
 * handles and offsets.
 */
package graph.hierarchy.view;

import static org.junit.Assert.*;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeList;
import graph.common.Offset;
import app.diagram.Graph;
import app.diagram.HandleSet;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class HierarchyManagerTest {

    private Graph root;
    private HierarchyManager manager;
    private Node folder;
    private BaseGraph inner;
    /**
     * This raw list is filled only by the listener added in setUp, so index i is the i-th event
     * fired after setup.
     */
    private final ArrayList events = new ArrayList();

    @Before
    public void setUp() {
        this.root = new Graph();
        this.manager = new HierarchyManager(this.root);
        this.folder = this.manager.createFolderNode(this.root);
        this.inner = this.manager.getInnerGraph(this.folder);
        this.inner.createNode();
        this.inner.createNode();
        // The listener is added after the two inner nodes are made, so their creation is not
        // recorded. That is why event(0) below is the root creation and the total is three.
        this.manager.addHierarchyEventListener(new HierarchyEventListener() {
            public void onHierarchyEvent(HierarchyEvent event) {
                events.add(event);
            }
        });
    }

    private HierarchyEvent event(int i) {
        return (HierarchyEvent)this.events.get(i);
    }

    @Test
    public void modelFollowsCreateRemoveAndMove() {
        Node node = this.root.createNode();
        // Creating a node is reported as type 0, with the graph it was made in as the graph and
        // the node as data. A top-level node has no parent node.
        assertEquals(0, event(0).getType());
        assertSame(this.root, event(0).getGraph());
        assertSame(node, event(0).getData());
        assertNull(this.manager.getParentNode(node));

        // A move is reported as type 3, with the source graph (root) and a NodeList equal to the
        // moved nodes. Afterwards the folder is the node's parent, inner maps to the folder, root
        // maps to null, and the path runs root, folder.
        this.inner.moveNodes(new NodeList(node));
        assertEquals(3, event(1).getType());
        assertSame(this.root, event(1).getGraph());
        assertEquals(new NodeList(node), event(1).getData());
        assertSame(this.folder, this.manager.getParentNode(node));
        assertSame(this.folder, this.manager.getNodeForGraph(this.inner));
        assertNull(this.manager.getNodeForGraph(this.root));
        assertTrue(this.manager.isNested(node, this.folder));
        assertFalse(this.manager.isNested(this.folder, node));
        assertArrayEquals(new Object[] {this.root, this.folder}, this.manager.getPath(node));

        // Removing from the inner graph is type 1 and names the inner graph, so the three events
        // counted are create, move and remove.
        this.inner.removeNode(node);
        assertEquals(1, event(2).getType());
        assertSame(this.inner, event(2).getGraph());
        assertSame(node, event(2).getData());
        assertEquals(3, this.events.size());
    }

    @Test
    public void bracketsAndEmptyMoveAndGroups() {
        // Graph events 12 and 13 come back as hierarchy events 10 and 11. The empty move adds no
        // event, which keeps the count at 2.
        this.root.fireGraphEvent(12, null);
        this.root.fireGraphEvent(13, null);
        this.inner.moveNodes(new NodeList());
        assertEquals(2, this.events.size());
        assertEquals(10, event(0).getType());
        assertEquals(11, event(1).getType());

        Node group = this.manager.createGroupNode(this.inner);
        // The child's parent becomes the group, but isNested still reaches the folder through the
        // group.
        Node child = this.inner.nodes().node();
        this.manager.groupNodes(new NodeList(child), group);
        assertSame(group, this.manager.getParentNode(child));
        assertTrue(this.manager.isNested(child, this.folder));
        // A removed group node hands its children back to the folder node.
        this.inner.removeNode(group);
        assertSame(this.folder, this.manager.getParentNode(child));
        // Once removed, the node no longer counts as a group. The common ancestor of root and the
        // inner graph is root itself.
        assertFalse(this.manager.isGroupNode(group));
        assertSame(this.root, this.manager.getCommonAncestor(this.root, this.inner));
    }

    @Test
    public void folderPutBackKeepsItsInnerGraph() {
        // Removing the folder and putting it back keeps its link to the inner graph. A new inner
        // node still gets the folder as parent, and the folder has 3 children: the 2 from setUp
        // plus added.
        this.root.removeNode(this.folder);
        this.root.reInsertNode(this.folder);
        Node added = this.inner.createNode();
        assertSame(this.folder, this.manager.getParentNode(added));
        assertEquals(3, new NodeList(this.manager.getChildren(this.folder)).size());
    }

    @Test
    public void changedSourceResetsHandlesAndItsOffset() {
        Node a = this.root.createNode();
        Node b = this.root.createNode();
        Node c = this.root.createNode();
        Edge edge = this.root.createEdge(a, b);
        HandleSet handles = this.root.getHandleSet(edge);
        handles.createHandle(1, 2);
        Offset offset = new Offset(3, 4);
        handles.setSourceOffset(offset);
        handles.setTargetOffset(offset);
        // Moving the source from a to c drops all handles and resets the source offset to
        // Offset.DEFAULT, but keeps the same target offset object.
        this.manager.changeEdge(edge, c, b);
        assertEquals(0, handles.size());
        assertSame(Offset.DEFAULT, handles.getSourceOffset());
        assertSame(offset, handles.getTargetOffset());

        Edge loop = this.root.createEdge(a, a);
        HandleSet loopHandles = this.root.getHandleSet(loop);
        loopHandles.createHandle(1, 2);
        loopHandles.setTargetOffset(offset);
        // On a loop, changing the source alone still clears the handles, and the target offset
        // survives.
        this.manager.changeEdge(loop, c, a);
        assertEquals(0, loopHandles.size());
        assertSame(offset, loopHandles.getTargetOffset());

        Edge inter = this.root.createEdge(a, b);
        HandleSet interHandles = this.root.getHandleSet(inter);
        interHandles.createHandle(1, 2);
        // Moving the target into the folder's inner graph keeps the one handle but resets the
        // target offset to Offset.DEFAULT.
        this.manager.changeEdge(inter, a, this.inner.nodes().node());
        assertEquals(1, interHandles.size());
        assertSame(Offset.DEFAULT, interHandles.getTargetOffset());
    }

    @Test
    public void viewAdapterHandsPortCreationOn() {
        Node node = this.root.createNode();
        ViewAdapter adapter = new ViewAdapter(new PortCreator(), this.root);
        // The adapter passes port creation on, so the port it returns belongs to the node it was
        // given.
        assertSame(node, adapter.createPort(this.root, node).getNode());
    }

    @Test
    public void plusIconPaintsBothStrokesInAWhiteBox() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        new PlusIcon().paintIcon(null, image.createGraphics(), 0, 0);
        // Pixels (8,5) and (5,8) sit one on each stroke and come out black. Pixel (3,3), inside
        // the box but off both strokes, is white.
        assertEquals(0, image.getRGB(8, 5) & 0xffffff);
        assertEquals(0, image.getRGB(5, 8) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(3, 3) & 0xffffff);
    }
}
