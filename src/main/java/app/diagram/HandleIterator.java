/*
 * Item cursor that also returns its current element as a Handle.
 */
package app.diagram;

import X.core.ItemCursor;

public interface HandleIterator extends ItemCursor
{
	Handle getHandle();
}
