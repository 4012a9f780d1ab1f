/*
 * An ArrayList of nodes that can be built empty, from one node, or by draining a cursor, and that
 * is walked through a snapshot cursor.
 */
package graph.base;

import java.util.ArrayList;

/**
 * An ordered list of nodes.
 */
public class NodeList extends ArrayList {

    public NodeList() {
    }

    public NodeList(Node node) {
        this.add(node);
    }

    public NodeList(NodeCursor cursor) {
        for (; cursor.ok(); cursor.next()) {
            this.add(cursor.node());
        }
    }

    public void addNode(Node node) {
        this.add(node);
    }

    public Node firstNode() {
        // An empty list yields null rather than an exception.
        return this.isEmpty() ? null : (Node)this.get(0);
    }

    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}
