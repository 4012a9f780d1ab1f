/*
 * Draws a 16 by 16 zoom icon: a white 14 by 14 square with a black horizontal stroke. In zoom-in
 * mode it adds a vertical stroke, making a plus sign.
 */
package app.diagram;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ZoomIcon implements Icon
{
	private final ZoomOwner owner;
	private final boolean zoomIn;
	ZoomIcon(ZoomOwner owner, boolean zoomIn)
    {
		this.owner = owner;
		this.zoomIn = zoomIn;
    }
	public void paintIcon(Component c, Graphics g, int xOff, int yOff)
	{
		// Draws on a copy, so the colour changes do not leak into the caller's Graphics. The copy
		// is disposed at the end.
		g = g.create();
		g.setColor(Color.white);
		g.fillRect(xOff + 1, yOff + 1, 14, 14);
		g.setColor(Color.black);
		if (zoomIn)
		{
			g.drawLine(xOff + 8, yOff + 4, xOff + 8, yOff + 12);
			if (Controller.stopped) g.drawLine(xOff + 4, yOff + 8, xOff + 12, yOff + 8);
		}
		g.drawLine(xOff + 4, yOff + 8, xOff + 12, yOff + 8);
		g.dispose();
	}

	public int getIconWidth()
	{
		return 16;
	}

	public int getIconHeight()
	{
		return 16;
	}
}
