/*
 * Tests how HierarchyAction handles clicks. Each action comes from action(), which replaces the
 * hit test so that only points with x below 10 count as inside. The controller's hit node picks
 * the node the click lands on. A type 500 click on a folder node makes the view show the folder's
 * inner graph. The same click on a group node turns it into a folder, and its members move into
 * that folder's inner graph.
 */
package graph.hierarchy.view;

import static org.junit.Assert.*;

import graph.base.Node;
import graph.base.NodeList;
import app.diagram.ClickEvent;
import app.diagram.Controller;
import app.diagram.Graph;
import app.diagram.GraphContext;

import javax.swing.JPanel;

import org.junit.Test;

public class HierarchyActionTest {

    private final Graph root = new Graph();
    private final HierarchyManager manager = new HierarchyManager(this.root);
    private final GraphContext view = new GraphContext(this.root, new JPanel());
    private final Controller controller = new Controller(this.view);

    /**
     * Overriding containsPoint makes the hit test depend only on x, so x = 5 is inside and x = 50
     * is outside.
     */
    private HierarchyAction action() {
        return new HierarchyAction(this.controller, this.view) {
            protected boolean containsPoint(Controller controller, double x, double y) {
                return x < 10;
            }
        };
    }

    @Test
    public void clickOnFolderOpensItAndOnGroupClosesIt() {
        Node other = this.root.createNode();
        this.root.setSelected(other, true);
        // Other is selected before the click, so the assertions can show that opening the folder
        // leaves the folder as the only selected node.
        Node folder = this.manager.createFolderNode(this.root);
        this.controller.setHitNode(folder);
        HierarchyAction action = this.action();
        action.handleClick(new ClickEvent(500, 5, 5, 1, null));
        assertSame(this.manager.getInnerGraph(folder), this.view.getGraph());
        assertTrue(this.root.isSelected(folder) && !this.root.isSelected(other));
        assertTrue(action.isFinished());

        // The view goes back to root so the group half starts from the outer graph, as the first
        // half did.
        this.view.setGraph(this.root);
        Node group = this.manager.createGroupNode(this.root);
        this.manager.groupNodes(new NodeList(other), group);
        this.controller.setHitNode(group);
        // Other was grouped before this click, so it must end up in the folder's inner graph and
        // keep the group node as its parent.
        this.action().handleClick(new ClickEvent(500, 5, 5, 1, null));
        assertTrue(this.manager.isFolderNode(group));
        assertSame(this.manager.getInnerGraph(group), other.getGraph());
        assertSame(group, this.manager.getParentNode(other));
    }

    @Test
    public void closingAGroupTakesItsNestedGroupAlong() {
        Node group = this.manager.createGroupNode(this.root);
        Node member = this.root.createNode();
        Node nested = this.manager.createGroupNode(this.root);
        Node inNested = this.root.createNode();
        this.root.createEdge(member, inNested);
        NodeList members = new NodeList(member);
        members.addNode(nested);
        this.manager.groupNodes(members, group);
        this.manager.groupNodes(new NodeList(inNested), nested);
        this.controller.setHitNode(group);
        this.action().handleClick(new ClickEvent(500, 5, 5, 1, null));
        // Closing moves member, nested and inNested into group's inner graph, so root keeps only
        // group and the inner graph holds three nodes.
        assertEquals(1, this.root.nodeCount());
        assertEquals(3, this.manager.getInnerGraph(group).nodeCount());
        // An edge is still there after the move, so the member-to-inNested edge went along. Nested
        // also stays a group that keeps its own child.
        assertTrue(this.manager.getInnerGraph(group).edges().ok());
        assertTrue(this.manager.isGroupNode(nested));
        assertSame(nested, this.manager.getParentNode(inNested));
        assertSame(group, this.manager.getParentNode(nested));
    }

    @Test
    public void onlyTypeFiveHundredInsideAndAnyClickOutsideCount() {
        this.controller.setHitNode(this.root.createNode());
        HierarchyAction action = this.action();
        // On a plain hit node, neither the type 500 click nor the inside type 506 click finishes
        // the action. Only the type 506 click at x = 50, outside, finishes it.
        action.handleClick(new ClickEvent(500, 5, 5, 1, null));
        action.handleClick(new ClickEvent(506, 5, 5, 1, null));
        assertFalse(action.isFinished());
        action.handleClick(new ClickEvent(506, 50, 5, 1, null));
        assertTrue(action.isFinished());
    }
}
