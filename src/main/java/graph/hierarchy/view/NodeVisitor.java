/*
 * Callback run once per graph reached by HierarchySelectionModel.visitNodes.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;

interface NodeVisitor {
    void visit(BaseGraph group);
}
