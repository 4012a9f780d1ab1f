/*
 * Checks the snapping helpers: node and edge snappers that move a point and return a code, and
 * snap line painters whose bounds follow mapped offsets. It also checks a bend drag handler that
 * keeps a bend on a line through its start and moves it onto node centers, and Bounds2D clamping
 * each axis. Each test builds nodes in one graph seen through a PaintOwner, then feeds in points
 * and checks both the moved Point2D and the returned value.
 */
package app.diagram;

import static org.junit.Assert.*;

import X.geom.Vec2;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

import org.junit.Test;

public class SnapTest {

    private final Graph graph = new Graph();
    private final PaintOwner owner = new PaintOwner(new GraphContext(this.graph, new JPanel()));

    @Test
    public void nodeAndEdgeSnappersMoveThePoint() {
        // One node with its realizer: (18,18) moves to (15,15) with result 3, while (40,40) is
        // left as it was with result 4.
        this.graph.getRealizer(this.graph.createNode());
        NodeSnapper nodes = new NodeSnapper(this.owner, 1);
        Point2D.Double result = new Point2D.Double(18, 18);
        assertEquals(3, nodes.snapPoint(new Vec2(18, 18), result, (byte) 4));
        assertEquals(new Point2D.Double(15, 15), result);
        result.setLocation(40, 40);
        assertEquals(4, nodes.snapPoint(new Vec2(40, 40), result, (byte) 4));
        assertEquals(new Point2D.Double(40, 40), result);
        // Only the exact snapped target matches; (16,15) is one unit off and is rejected.
        assertTrue(nodes.matchesTarget(new Vec2(18, 18), new Vec2(15, 15), (byte) 0));
        assertFalse(nodes.matchesTarget(new Vec2(18, 18), new Vec2(16, 15), (byte) 0));

        // Before any snap no target matches; snapping with mode 1 keeps x at 40, takes y 7 from
        // the context point (5,7) and returns 3, after which (6,7) matches but the context point
        // (5,7) itself does not.
        EdgeSnapper edges = new EdgeSnapper(new SnapContext(new Vec2(5, 7)), 1, null);
        assertFalse(edges.matchesTarget(null, new Vec2(6, 7), (byte) 0));
        assertEquals(3, edges.snapPoint(null, result, (byte) 1));
        assertEquals(new Point2D.Double(40, 7), result);
        assertTrue(edges.matchesTarget(null, new Vec2(6, 7), (byte) 0));
        assertFalse(edges.matchesTarget(null, new Vec2(5, 7), (byte) 0));
        // A later snap with mode 2 clears the match for (6,7).
        edges.snapPoint(null, result, (byte) 2);
        assertFalse(edges.matchesTarget(null, new Vec2(6, 7), (byte) 0));
    }

    @Test
    public void snapLinePaintersSpanTheMappedOffsetsInOrder() {
        // Each rectangle is a line segment: zero height marks a horizontal line and zero width a
        // vertical one, placed and sized by the mapped offsets.
        BoundedSnapLine line = new BoundedSnapLine(0, 0);
        SnapLineOwner lineOwner = new SnapLineOwner(new SnapLine(10, 1), new SnapLine(0, 0));
        FixedSnapLineSnapper snapper = new FixedSnapLineSnapper(lineOwner, 0, null, false, 0, null, line);
        assertEquals(new Rectangle(5, 4, 10, 0),
                snapper.snapToLine(new SnapSource(new Vec2(0, 0)), new Vec2(5, 3)).getBounds());

        SnapLineManager manager = new SnapLineManager(new SnapLine(2, 30), new SnapLine(0, 10));
        SnapLineBounds bounds = new SnapLineBounds(manager, 0, null, true, 0, null, line);
        assertEquals(new Rectangle(3, 10, 0, 20),
                bounds.computeBounds(new MovableItem(new X.geom.Point(0, 0)), new X.geom.Point(1, 0)).getBounds());
    }

    @Test
    public void bendDragHandlerKeepsTheBendOnItsConstrainedPosition() {
        // Node bounds (35,-15,30,30) put its center at (50,0), on the horizontal line through the
        // start (0,0).
        this.graph.getRealizer(this.graph.createNode()).getBounds().setRect(35, -15, 30, 30);
        X.geom.Point start = new X.geom.Point(0, 0);
        BendDragHandler handler = new BendDragHandler(this.owner, 0, null, start, new BendInfo(0, 0));
        Point2D.Double position = new Point2D.Double(10, 3);
        // (10,3) is pulled onto the horizontal line at (10,0) with code 3; a second call on the
        // already fixed point returns 0.
        assertEquals(3, handler.constrainPoint(start, position, (byte) 0));
        assertEquals(new Point2D.Double(10, 0), position);
        assertEquals(0, handler.constrainPoint(start, position, (byte) 0));
        // (2,10) lies nearer the vertical line and becomes (0,10).
        position.setLocation(2, 10);
        handler.constrainPoint(start, position, (byte) 0);
        assertEquals(new Point2D.Double(0, 10), position);
        // (47,1) snaps to the node center (50,0), three units along the line; (50,0) is then a
        // valid position and (47,0) is not.
        position.setLocation(47, 1);
        handler.constrainPoint(start, position, (byte) 0);
        assertEquals(new Point2D.Double(50, 0), position);
        assertTrue(handler.isValidPosition(start, new X.geom.Point(50, 0), (byte) 0));
        assertFalse(handler.isValidPosition(start, new X.geom.Point(47, 0), (byte) 0));
    }

    @Test
    public void draggedBendTakesTheNearestCenterOnItsLine() {
        // The node centers are (160,26) and (151,20). The bend's line is y = 20, which only the
        // second center lies on, so (158,24) moves to (151,20) even though 160 is nearer in x.
        this.graph.getRealizer(this.graph.createNode()).getBounds().setRect(145, 11, 30, 30);
        this.graph.getRealizer(this.graph.createNode()).getBounds().setRect(136, 5, 30, 30);
        X.geom.Point bend = new X.geom.Point(100, 20);
        BendDragHandler handler = new BendDragHandler(this.owner, 0, null, bend, new BendInfo(100, 20));
        Point2D.Double position = new Point2D.Double(158, 24);
        handler.constrainPoint(bend, position, (byte) 0);
        assertEquals(new Point2D.Double(151, 20), position);
    }

    @Test
    public void bounds2DClampsEachAxisOnItsOwn() {
        // Bounds2D(0,10,0,10) keeps x and y within 0..10 separately: (15,-5) becomes (10,0) and
        // (5,20) becomes (5,10).
        Bounds2D bounds = new Bounds2D(0, 10, 0, 10);
        Point2D.Double p = new Point2D.Double(15, -5);
        bounds.clampPoint(p);
        assertEquals(new Point2D.Double(10, 0), p);
        p.setLocation(5, 20);
        bounds.clampPoint(p);
        assertEquals(new Point2D.Double(5, 10), p);
        p.setLocation(3, 3);
        // With the x range given as 5 down to 0, x 3 ends at 5, while y 3 is clamped to the upper
        // limit 1.
        new Bounds2D(5, 0, -1, 1).clampPoint(p);
        assertEquals(new Point2D.Double(5, 1), p);
    }
}
