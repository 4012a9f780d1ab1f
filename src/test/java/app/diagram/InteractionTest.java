/*
 * Drives the diagram's interaction helpers against one graph, view and controller created per
 * test. It forwards a recorded mouse sequence to hit items and brackets the controller's active
 * state with begin and end. It routes orientation and graph changes to the right view, walks edge
 * handles with a cursor in both directions, and checks filter and set membership. Item records
 * each mouse callback under its own name in calls, so assertions compare the exact order in which
 * items were reached.
 */
package app.diagram;

import static org.junit.Assert.*;

import graph.base.Edge;
import graph.base.Node;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JPanel;

import org.junit.Test;

public class InteractionTest {

    private final Graph graph = new Graph();
    private final GraphContext view = new GraphContext(this.graph, new JPanel());
    private final Controller controller = new Controller(this.view);
    private final ArrayList calls = new ArrayList();

    class Item extends HitItem implements MouseAwareItem {
        final String name;
        Item(String name) { this.name = name; }
        public void mousePressed(MouseEvent e) { calls.add(name + " press"); }
        public void mouseDragged(MouseEvent e) { calls.add(name + " drag"); }
        public void mouseReleased(MouseEvent e) { calls.add(name + " release"); }
        public void mouseClicked(MouseEvent e) { calls.add(name + " click"); }
    }

    /**
     * Builds a MOUSE_CLICKED event with click count 1 whose only varying part is the timestamp;
     * these fill the slots of an EventSequence.
     */
    private MouseEvent mouse(long when) {
        return new MouseEvent(new JPanel(), MouseEvent.MOUSE_CLICKED, when, 0, 0, 0, 1, false);
    }

    @Test
    public void clickForwardingToolSendsTheSequenceToTheFirstEnabledItem() {
        DiagramCanvas canvas = new DiagramCanvas();
        ClickForwardingTool tool = new ClickForwardingTool();
        tool.init(this.view, canvas, this.controller);
        Item hit = new Item("hit");
        // The hit item is disabled and chained to "next", so forwarding must move past it.
        hit.setEnabled(false);
        hit.setNext(new Item("next"));
        this.view.addItem(new Item("diagram"));
        // An event without a sequence is not accepted by the tool.
        assertFalse(tool.accepts(new ClickEvent(500, 0, 0, 1, null)));
        tool.handleEvent(new ClickEvent(506, 0, 0, 1,
                new EventSequence(hit, mouse(100), mouse(0), mouse(120), mouse(120))));
        // With no hit item the sequence goes to the item registered on the view, and the null slot
        // in it is tolerated.
        tool.handleEvent(new ClickEvent(500, 0, 0, 2, new EventSequence(null, mouse(5), null, mouse(6), mouse(7))));
        // The disabled item is skipped and "next" gets press and release only, while the view's
        // item also gets a click; neither receives a drag.
        assertEquals(Arrays.asList("next press", "next release",
                "diagram press", "diagram release", "diagram click"), this.calls);
        // Forwarding leaves the canvas interactive.
        assertTrue(canvas.isInteractive());
    }

    @Test
    public void beginAndEndBracketTheActiveState() {
        this.controller.setActive(true);
        ToggleAction toggle = new ToggleAction(this.controller);
        // A second view on the same graph whose panel records repaints; the flag is reset after
        // construction so only repaints caused by the toggle count.
        final boolean[] repainted = new boolean[1];
        new GraphContext(this.graph, new JPanel() {
            public void repaint() { repainted[0] = true; }
        });
        repainted[0] = false;
        // ToggleAction's begin flips the active state off, and its end flips it back and repaints.
        toggle.begin();
        assertFalse(this.controller.isActive());
        toggle.end();
        assertTrue(this.controller.isActive() && repainted[0]);
        // SetAction with true: begin clears the active state and end sets it to true.
        SetAction set = new SetAction(this.controller, true);
        set.begin();
        assertFalse(this.controller.isActive());
        set.end();
        assertTrue(this.controller.isActive());

        ItemChangeHub hub = new ItemChangeHub();
        ItemChangeNotifier notifier = new ItemChangeNotifier(hub, this.controller);
        // Called before any listener is set, so it records nothing.
        notifier.begin();
        hub.setListener(new ItemChangeListener() {
            public void begin(Controller item) { calls.add("begin"); }
            // end records "?" if it is passed any item other than the notifier's controller.
            public void end(Controller item) { calls.add(item == controller ? "end" : "?"); }
        });
        notifier.begin();
        notifier.end();
        assertEquals(Arrays.asList("begin", "end"), this.calls);
    }

    @Test
    public void orientationAndGraphChangesReachTheirViews() {
        GraphContext other = new GraphContext(new Graph(), new JPanel());
        OrientationHost host = new OrientationHost(this.view);
        // The event's source is the other view, so only that view turns vertical and takes mode 2,
        // while the host's own view stays unchanged.
        new OrientationAction(host, "vertical", true, (byte) 2).actionPerformed(new ActionEvent(other, 0, ""));
        assertTrue(other.vertical && !this.view.vertical);
        assertEquals(2, other.orientationMode);

        final int[] refreshes = new int[1];
        new GraphBinder(this.view) {
            public void refreshAll() { refreshes[0]++; }
        };
        Graph next = new Graph();
        // Refreshes are counted across a switch to next and then to null: one node in each graph
        // gives two, and one more node in next after the switch to null gives a third.
        this.view.setGraph(next);
        this.graph.createNode();
        next.createNode();
        assertEquals(2, refreshes[0]);
        this.view.setGraph(null);
        next.createNode();
        assertEquals(3, refreshes[0]);
    }

    @Test
    public void handleCursorWalksAllHandlesBothWays() {
        // Three self-loops on one node; the middle edge has no handles, so the cursor must pass
        // over it in both directions.
        Node a = this.graph.createNode();
        Edge e1 = this.graph.createEdge(a, a);
        this.graph.createEdge(a, a);
        Edge e3 = this.graph.createEdge(a, a);
        Handle h1 = this.graph.getHandleSet(e1).createHandle(1, 1);
        Handle h2 = this.graph.getHandleSet(e3).createHandle(2, 2);
        Handle h3 = this.graph.getHandleSet(e3).createHandle(3, 3);
        HandleCursor cursor = new HandleCursor(this.graph);
        ArrayList seen = new ArrayList();
        for (; cursor.isValid(); cursor.advance()) {
            seen.add(cursor.getHandle());
        }
        // rewind puts the cursor on the last handle, so retreating lists the handles in reverse.
        for (cursor.rewind(); cursor.isValid(); cursor.retreat()) {
            seen.add(cursor.getCurrentObject());
        }
        assertEquals(Arrays.asList(h1, h2, h3, h3, h2, h1), seen);
        // A graph with no edges gives a cursor that is invalid from the start.
        assertFalse(new HandleCursor(new Graph()).isValid());
    }

    @Test
    public void filtersAcceptWhatTheirOwnerOrSetAccepts() {
        Node node = this.graph.createNode();
        FilterPredicate filter = new FilterPredicate(new FilterOwner(), this.graph);
        // The filter accepts a node of its own graph and rejects a node of another graph.
        assertTrue(filter.accept(node));
        assertFalse(filter.accept(new Graph().createNode()));
        SetMembership members = new SetMembership(new DropOwner(this.view), Collections.singleton(node));
        assertTrue(members.contains(node));
        // Membership follows the given set: the node is found, the string "node" is not.
        assertFalse(members.contains("node"));
    }
}
