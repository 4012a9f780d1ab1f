/*
 * Holds one rendering state: a selection flag, mode and flag bytes, a style, and two endpoint
 * nodes. The items and routes are filled in later by callers.
 */
package app.diagram;

import graph.base.Node;
import X.items.GraphItem;
import X.support.Style;

class RenderState
{
	boolean selected;
	byte mode;
	byte flags;
	Style style;
	Node startPoint;
	Node endPoint;
	/**
	 * The constructor does not set this field or the three after it, so they stay null until
	 * assigned.
	 */
	GraphItem startNode;
	GraphItem endNode;
	Route sourceRoute;
	Route targetRoute;
	
	RenderState(boolean selected, byte mode, byte flags, Style style, Node startPoint, Node endPoint)
    {
		this.selected = selected;
		this.mode = mode;
		this.flags = flags;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.style = style;
    }
}
