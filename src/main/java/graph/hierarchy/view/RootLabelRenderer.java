/*
 * Tree cell renderer wrapper that shows graph objects under a fixed label and passes every other
 * cell to a delegate, by default a DefaultTreeCellRenderer.
 */
package graph.hierarchy.view;

import graph.base.BaseGraph;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class RootLabelRenderer implements TreeCellRenderer {

    private TreeCellRenderer delegate;
    private Object rootLabel;

    public RootLabelRenderer() {
        this(new DefaultTreeCellRenderer());
    }

    public RootLabelRenderer(TreeCellRenderer delegate) {
        this.delegate = delegate;
        // This is the default label until setRootLabel replaces it; any object is accepted, and
        // the delegate decides how to render it.
        this.rootLabel = "Root";
    }

    public Object getRootLabel() {
        return this.rootLabel;
    }

    public void setRootLabel(Object rootLabel) {
        this.rootLabel = rootLabel;
    }

    public Component getTreeCellRendererComponent(JTree tree,
            Object value, boolean selected, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {
        // Every BaseGraph value is shown as rootLabel, not only the tree root; other values reach
        // the delegate unchanged.
        if (value instanceof BaseGraph) {
            value = this.rootLabel;
        }
        return this.delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }
}
