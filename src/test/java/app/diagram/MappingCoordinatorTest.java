/*
 * Checks how MappingCoordinator copies graphs whose HierarchyMapper attaches nested graphs to
 * folder nodes. The copy must rebuild each nested graph and map each edge to its real end nodes. A
 * graph without a mapper is copied flat, graphs built through a HierarchyManager keep folders and
 * crossing edges, and a node the delegate refuses drops the edges that need it. CopyMapper is the
 * delegate that copies each node and edge. setUp builds a source with one outer node, one folder
 * holding two nodes, and an edge from outer to the folder whose real target is inner.
 */
package app.diagram;

import static org.junit.Assert.*;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.hierarchy.view.HierarchyManager;
import X.l.hierarchy.HierarchyMapper;
import X.util.Mapper;
import X.util.MappingTransaction;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class MappingCoordinatorTest {

    /** Copies every node but skip, and every edge. */
    static class CopyMapper implements Mapper {
        /**
         * When set, createNodeMapping returns null for this node, so it is left out of the copy;
         * while null, every node is copied.
         */
        Node skip;
        public void prepareMapping(BaseGraph from, BaseGraph to) {}
        public Node createNodeMapping(BaseGraph graph, Node node) {
            return node == this.skip ? null : graph.createNode();
        }
        public Edge createEdgeMapping(BaseGraph graph, Node source, Node target, Edge edge) {
            return graph.createEdge(source, target);
        }
        public void mapGraphs(BaseGraph from, BaseGraph to, Map nodes, Map edges) {}
        public BaseGraph getGraph() { return null; }
    }

    private final Graph source = new Graph();
    private final CopyMapper delegate = new CopyMapper();
    private Node outer;
    private Node inner;

    @Before
    public void setUp() {
        HierarchyMapper mapper = new HierarchyMapper(this.source);
        this.source.setMapper(mapper);
        this.outer = this.source.createNode();
        Node folder = this.source.createNode();
        mapper.mark(folder);
        this.inner = mapper.getMapped(folder).createNode();
        mapper.getMapped(folder).createNode();
        // The visible edge runs from outer to the folder, while the mapper records its real ends
        // as outer and inner.
        mapper.mapEndpoints(this.source.createEdge(this.outer, folder), this.outer, this.inner);
    }

    /**
     * Returns the first top node of the copy that the copy's mapper knows, which is the copied
     * folder, or null if there is none.
     */
    private Node nestedCopy(Graph copy) {
        for (NodeCursor it = copy.nodes(); it.ok(); it.next()) {
            if (copy.getMapper().containsNode(it.node())) {
                return it.node();
            }
        }
        return null;
    }

    private void assertNestedCopy(Graph copy) {
        Node folder = this.nestedCopy(copy);
        // Two top nodes and two nested nodes, as in the source.
        assertEquals(2, copy.nodeCount());
        BaseGraph nested = copy.getMapper().getMapped(folder);
        assertEquals(2, nested.nodeCount());
        // The folder's only edge must be mapped, with its real source equal to its visible source
        // and its real target inside the nested copy.
        Edge edge = folder.firstEdge();
        assertTrue(copy.getMapper().containsEdge(edge));
        assertSame(edge.source(), copy.getMapper().sourceOf(edge));
        assertSame(nested, copy.getMapper().targetOf(edge).getGraph());
    }

    @Test
    public void copyKeepsNestedGraphsAndRealEdgeEnds() {
        Graph copy = new Graph();
        new MappingCoordinator(this.delegate).transferGraph(this.source, copy);
        this.assertNestedCopy(copy);

        // A flat graph without a mapper is copied as plain nodes and an edge, and the copy gets no
        // mapper.
        Graph flat = new Graph();
        flat.createEdge(flat.createNode(), flat.createNode());
        Graph flatCopy = new Graph();
        new MappingCoordinator(this.delegate).transferGraph(flat, flatCopy);
        assertNull(flatCopy.getMapper());
        assertEquals(2, flatCopy.nodeCount());
        assertTrue(flatCopy.edges().ok());
    }

    @Test
    public void managedCopyHasFoldersWithInnerGraphsAndTheCrossingEdge() {
        // The top level holds two connected nodes and a folder whose inner graph holds two
        // connected nodes; the last edge is made in the top graph from a nested node to the first
        // node, crossing the folder.
        Graph managed = new Graph();
        HierarchyManager manager = new HierarchyManager(managed);
        Node first = managed.createNode();
        managed.createEdge(first, managed.createNode());
        BaseGraph inner = manager.getInnerGraph(manager.createFolderNode(managed));
        Node nested = inner.createNode();
        inner.createEdge(nested, inner.createNode());
        managed.createEdge(nested, first);
        Graph copy = new Graph();
        HierarchyManager copyManager = new HierarchyManager(copy);
        new MappingCoordinator(this.delegate).transferGraph(managed, copy);
        assertEquals(3, copy.nodeCount());
        // The test expects copied nodes in creation order, so two steps reach the third top node,
        // the folder.
        NodeCursor nodes = copy.nodes();
        nodes.next();
        nodes.next();
        BaseGraph innerCopy = copyManager.getInnerGraph(nodes.node());
        assertEquals(2, innerCopy.nodeCount());
        assertTrue(innerCopy.edges().ok());
        // The copy's second edge is the crossing one: its source lies in the inner copy and its
        // target is the first copied node.
        EdgeCursor edges = copy.edges();
        edges.next();
        assertSame(innerCopy, edges.edge().source().getGraph());
        assertSame(copy.nodes().node(), edges.edge().target());
    }

    @Test
    public void depthIsResetAndAForeignMapperIsSwappedBack() {
        // The coordinator is made to use a transaction created outside it; after the transfer,
        // that transaction's mapper must be the delegate again.
        final MappingTransaction foreign = new MappingTransaction(this.delegate);
        MappingCoordinator coordinator = new MappingCoordinator(this.delegate) {
            protected MappingTransaction createTransaction(Node node, HierarchyMapper mapper, Node mappedNode,
                    HierarchyMapper mappedMapper) {
                return foreign;
            }
        };
        coordinator.transferGraph(this.source, new Graph());
        assertSame(this.delegate, foreign.getMapper());
        // A second transfer with the same coordinator must still give the full nested copy, so
        // nothing left over from the first run disturbs it.
        Graph second = new Graph();
        coordinator.transferGraph(this.source, second);
        this.assertNestedCopy(second);
    }

    @Test
    public void edgeWithAnEndNotCopiedIsSkipped() {
        // Refusing inner leaves one node in the nested copy, and the folder's edge, whose real
        // target was inner, is not recorded by the mapper.
        this.delegate.skip = this.inner;
        Graph copy = new Graph();
        new MappingCoordinator(this.delegate).transferGraph(this.source, copy);
        Node folder = this.nestedCopy(copy);
        assertEquals(1, copy.getMapper().getMapped(folder).nodeCount());
        assertFalse(copy.getMapper().containsEdge(folder.firstEdge()));
    }
}
