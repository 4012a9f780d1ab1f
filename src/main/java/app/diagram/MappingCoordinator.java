/*
 * Wraps another Mapper, passes element creation and graph mapping through to it, and adds
 * hierarchy-aware mapping on top. prepareMapping must come before mapGraphs: at depth 0 it
 * resolves the hierarchy mappers of both graphs and starts a node map, which mapGraphs fills and
 * then clears once back at depth 0. For each mapped node held in the from-side hierarchy, the
 * node's inner graph is mapped through the current MappingTransaction, with depth counting the
 * nesting. Edges of those nodes then have their endpoints set through the recorded node mappings.
 */
package app.diagram;

import graph.base.BaseGraph;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import X.l.hierarchy.HierarchyMapper;
import X.util.Mapper;
import X.util.MappingTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MappingCoordinator implements Mapper {
   private final Mapper delegate;
   /**
    * Used for nested mappings; created in the constructor and replaced by transferGraph or
    * setTransaction.
    */
   private MappingTransaction transaction;
   /**
    * Original-to-mapped nodes for one top-level mapping; it is null outside a
    * prepareMapping/mapGraphs pair.
    */
   private Map nodeMap;
   /**
    * Number of mapEdgeElement calls in progress. State is created or cleared only when it is zero,
    * so nested calls share the outer mappers and node map.
    */
   private int depth;
   /**
    * sourceMapper belongs to the to graph and targetMapper to the from graph, as prepareMapping
    * assigns them.
    */
   private HierarchyMapper sourceMapper;
   private HierarchyMapper targetMapper;

   public MappingCoordinator(Mapper delegate) {
      this.delegate = delegate;
      this.transaction = new MappingTransaction(this);
   }

   public Edge createEdgeMapping(BaseGraph graph, Node source, Node target, Edge edge) {
      return this.delegate.createEdgeMapping(graph, source, target, edge);
   }

   public Node createNodeMapping(BaseGraph graph, Node node) {
      return this.delegate.createNodeMapping(graph, node);
   }

   /**
    * Installs a fresh transaction before transferring, so the transfer and later nested mappings
    * use it.
    */
   public void transferGraph(Graph from, Graph to) {
      MappingTransaction newTransaction = new MappingTransaction(this);
      this.setTransaction(newTransaction);
      newTransaction.transfer(from, to);
   }

   public BaseGraph getGraph() {
      return this.delegate.getGraph();
   }

   public MappingTransaction getTransaction() {
      return this.transaction;
   }

   public void setTransaction(MappingTransaction transaction) {
      this.transaction = transaction;
   }

   /**
    * The delegate maps first, then the hierarchy passes run. Clearing only at depth 0 keeps the
    * outer state alive while inner graphs are being mapped.
    */
   public void mapGraphs(BaseGraph from, BaseGraph to, Map nodes, Map edges) {
      this.delegate.mapGraphs(from, to, nodes, edges);
      this.mapElements(from, nodes, edges);
      if (this.depth == 0) {
         this.sourceMapper = null;
         this.targetMapper = null;
         this.nodeMap = null;
      }
   }

   /**
    * At depth above 0 the call only forwards to the delegate, so the outer mappers and node map
    * stay in place.
    */
   public void prepareMapping(BaseGraph from, BaseGraph to) {
      this.delegate.prepareMapping(from, to);
      if (this.depth == 0) {
         this.nodeMap = new HashMap();
         this.targetMapper = this.resolveMapper(from);
         this.sourceMapper = this.resolveMapper(to);
         // When only from has a hierarchy, a HierarchyMapper over to is created, set on to when
         // it is a Graph, and used as sourceMapper.
         if (this.targetMapper != null && this.sourceMapper == null && to instanceof Graph) {
            ((Graph)to)
               .setMapper(
                  this.sourceMapper = new HierarchyMapper(to)
               );
         }
      }
   }

   /**
    * Runs three passes: record node mappings, recurse into inner graphs of hierarchy nodes, then
    * set endpoints for edges at the nodes it recursed into.
    */
   private void mapElements(BaseGraph graph, Map nodes, Map edges) {
      boolean flag = Controller.flag;
      NodeCursor nodeCursor = graph.nodes();

      // Remember every node mapping so edge endpoints can be resolved later.
      while (nodeCursor.ok()) {
         Node node = nodeCursor.node();
         Object mapped = nodes.get(node);
         if (flag) {
            return;
         }

         if (mapped != null) {
            this.nodeMap.put(node, mapped);
         }

         nodeCursor.next();
         if (flag) {
            break;
         }
      }

      // Without a hierarchy mapper on both sides or a transaction, only the node map is filled.
      if (this.targetMapper == null || this.sourceMapper == null || this.getTransaction() == null) {
         return;
      }

      // degreeSum totals the degrees of the nodes recursed into; if it stays zero none of them has
      // edges, and the edge pass is skipped.
      int degreeSum = 0;
      ArrayList mappedNodes = new ArrayList();
      nodeCursor = graph.nodes();

      while (nodeCursor.ok()) {
         Node node = nodeCursor.node();
         Node mapped = (Node)nodes.get(node);
         if (flag) {
            return;
         }

         // Recurses only for a node in the from hierarchy whose image is not yet in the to
         // hierarchy; the image is passed to sourceMapper.mark before the recursive call.
         if (mapped != null && this.targetMapper.containsNode(node) && !this.sourceMapper.containsNode(mapped)) {
            mappedNodes.add(node);
            degreeSum += node.getDegree();
            this.sourceMapper.mark(mapped);
            // depth goes up around the recursion and back down in finally, so it stays balanced
            // even if mapping throws. Any prepareMapping or mapGraphs calls made meanwhile see a
            // nonzero depth.
            this.depth++;

            try {
               this.mapEdgeElement(node, this.targetMapper, mapped, this.sourceMapper);
            } finally {
               this.depth--;
            }
         }

         nodeCursor.next();
         if (flag) {
            break;
         }
      }

      if (degreeSum > 0) {
         for (int i = 0; i < mappedNodes.size(); i++) {
            for (EdgeCursor edgeCursor = ((Node)mappedNodes.get(i)).edges(); edgeCursor.ok(); edgeCursor.next()) {
               Edge edge = edgeCursor.edge();
               Edge mappedEdge = (Edge)edges.get(edge);
               if (!flag) {
                  // Only edges the delegate mapped and the from hierarchy holds are handled. Their
                  // hierarchy source and target are looked up in nodeMap, which also gains entries
                  // from any nested mapGraphs calls, and the edge is skipped if either one is
                  // missing.
                  if (mappedEdge != null && this.targetMapper.containsEdge(edge)) {
                     Node source = this.targetMapper.sourceOf(edge);
                     Node target = this.targetMapper.targetOf(edge);
                     Node mappedSource = (Node)this.nodeMap.get(source);
                     Node mappedTarget = (Node)this.nodeMap.get(target);
                     if (mappedSource != null && mappedTarget != null) {
                        this.mapEdgeEndpoints(edge, this.sourceMapper, mappedEdge, mappedSource, mappedTarget);
                     }
                  }

                  if (flag) {
                     return;
                  }
                  continue;
               }

               return;
            }
         }
      }
   }

   /**
    * Hook for subclasses; by default it sets the mapped edge's endpoints in the given hierarchy
    * mapper.
    */
   protected void mapEdgeEndpoints(Edge edge, HierarchyMapper mapper, Edge mappedEdge, Node source, Node target) {
      mapper.mapEndpoints(mappedEdge, source, target);
   }

   /**
    * A Graph supplies its own mapper, which may be null; other graphs are looked up through
    * HierarchyMapper.of, giving null when none exists.
    */
   private HierarchyMapper resolveMapper(BaseGraph graph) {
      HierarchyMapper mapper = null;
      if (graph instanceof Graph) {
         mapper = ((Graph)graph).getMapper();
      } else if (HierarchyMapper.of(graph) != null) {
         mapper = HierarchyMapper.of(graph);
      }

      return mapper;
   }

   /**
    * Maps the node's inner graph onto the mapped node's inner graph. If the transaction's mapper
    * is not this coordinator, a TransactionSwap holding this and that mapper is installed for the
    * call, and swap.previous is restored in finally, even when mapping throws.
    */
   protected void mapEdgeElement(Node node, HierarchyMapper mapper, Node mappedNode, HierarchyMapper mappedMapper) {
      BaseGraph mappedGraph = mappedMapper.getMapped(mappedNode);
      MappingTransaction current = this.createTransaction(node, mapper, mappedNode, mappedMapper);
      if (current.getMapper() != this) {
         TransactionSwap swap = new TransactionSwap(this, current.getMapper());
         current.setMapper(swap);

         try {
            current.map(mapper.getMapped(node), mappedGraph);
         } finally {
            current.setMapper(swap.previous);
         }
      } else {
         current.map(mapper.getMapped(node), mappedGraph);
      }
   }

   /**
    * Hook that returns the shared transaction; a subclass can return a different one for each
    * node.
    */
   protected MappingTransaction createTransaction(Node node, HierarchyMapper mapper, Node mappedNode, HierarchyMapper mappedMapper) {
      return this.getTransaction();
   }

   /**
    * Static entry point to the private mapElements pass for other code in the package.
    */
   static void mapElementsFor(MappingCoordinator coordinator, BaseGraph graph, Map nodes, Map edges) {
      coordinator.mapElements(graph, nodes, edges);
   }
}
