package app.diagram;

import graph.base.Node;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DropTargetPainter implements Painter
{
	private final DropOwner owner;
	DropTargetPainter(DropOwner owner)
    {
		this.owner = owner;
    }

	
	/**
	 * Retrieves the painted area.
	 * @return the bounding box.
	 */
	public Rectangle getBounds()
	{
		Node target = findDropTarget();
		if (target != null)
		{
			return owner.getDropTargetShape(owner.getGraph().getRealizer(target)).getBounds();
		} else
		{
			// A negative width and height make the rectangle empty, so nothing is reported as
			// painted when there is no node target.
			return new Rectangle(0, 0, -1, -1);
		}
	}
	
	/**
	 * The target is looked up again from the owner's last position on every call, and non-Node
	 * results count as no target.
	 */
	private Node findDropTarget()
	{
		Object o = owner.getGroupingDropTarget(DropOwner.getLastX(owner), DropOwner.getLastY(owner));
		if (o instanceof Node) 
				return (Node) o;
		else
			return null;
	}

	/**
	 * Render the painter on the given graphics.
	 * @param g the graphics context for rendering.
	 */
	public void paint(Graphics2D g)
	{
		Node target = findDropTarget();
		if (target != null)
		{
			owner.paintDropTarget(g, owner.getGraph().getRealizer(target));
		}
	}

}
