package app.diagram;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Context information needed for printing.
 */
public class PrintContext
{
	/**
	 * These fields have no setters here and read as 0 or null until assigned within the package.
	 * Every getter returns the stored value unchanged.
	 */
	PageFormat pageFormat;
	Graphics2D graphics;
	int pageIndex;
	int originX;
	int imageableWidth;
	int width, height;
	
	/**
	 * Returns the width.
	 * @return the width.
	 */
	public int getWidth()
	{
		return width;
	}

	/**
	 * Returns the horizontal offset.
	 * @return the horizontal offset.
	 */
	public int getOriginX()
	{
		return originX;
	}

	/**
	 * Returns the height.
	 * @return the height.
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * Returns the graphics context for rendering.
	 * @return the graphics context for rendering.
	 */
	public Graphics2D getGraphics()
	{
		return graphics;
	}

	/**
	 * Returns the page format for printing.
	 * @return the page format for printing.
	 */
	public PageFormat getPageFormat()
	{
		return pageFormat;
	}

	/**
	 * Returns the index of the current page.
	 * @return the index of the current page.
	 */
	public int getPageIndex()
	{
		return pageIndex;
	}

	/**
	 * Returns the imageable width.
	 * @return the imageable width.
	 */
	public int getImageableWidth()
	{
		return imageableWidth;
	}
}
