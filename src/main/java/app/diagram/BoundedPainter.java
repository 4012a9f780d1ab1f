/*
 * Paints a list of graph items for one target node by handing each item to the owner, then paints
 * the owner's overlay on top when it is enabled and present. The bounds it reports are the stored
 * rectangle, widened to also cover the overlay in that case.
 */
package app.diagram;

import X.core.ItemCursor;
import X.core.ItemList;
import graph.base.Node;
import X.core.ViewContext;
import X.items.GraphItem;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class BoundedPainter implements Painter
{
	Rectangle2D bounds;
	ViewContext context;
	ItemList items;
	Node target;
	private final PaintOwner owner;
	BoundedPainter(PaintOwner owner, ItemList itemToPaint, Rectangle2D bounds, Node target, ViewContext context)
    {
		this.owner = owner;
		items = itemToPaint;
		this.bounds = bounds;
		this.target = target;
		this.context = context;
    }
	
	public void paint(Graphics2D g)
	{
		// Read once before the loop. When true, the loop returns after the first item and the
		// overlay is not painted.
		boolean stopped = Controller.stopped;
		ItemCursor it = items.cursor();
		
		while (it.isValid())
		{
			GraphItem e = (GraphItem) it.getCurrentObject();
			owner.paintItem(g, e, target, context);
			it.advance();
			if( stopped ) return;
		}
		// the owner's overlay is painted on top of the items
		if (PaintOwner.isOverlayEnabled(owner) && owner.overlay != null)
			owner.paintOverlay(g, owner.overlay);
	}

	public Rectangle getBounds()
	{
		if (PaintOwner.isOverlayEnabled(owner))
		{
			if (owner.overlay != null)
			{
				// the bounds of the overlay must be included for painting
				Rectangle2D rect = bounds.getBounds().createUnion(PaintOwner.getOverlayBounds(owner));
				return rect.getBounds();
			}
		}
		// getBounds rounds outward to integers, so (0.5,0.5,1,1) becomes (0,0,2,2).
		return bounds.getBounds();
	}

}
