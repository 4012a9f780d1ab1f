package app.diagram;

import X.core.ElementCursor;

/**
 * Walks the handles of all graph elements as one sequence, skipping elements whose handle set is
 * empty.
 */
class HandleCursor implements HandleIterator
{
	ElementCursor cursor;
	Graph graph;
	HandleIterator current;
	Handle currentItem;

	HandleCursor( Graph graph )
	{
		this.graph = graph;
		cursor = graph.elements();
		// Positions the cursor on the first handle, or leaves it invalid when no element has any.
		reset();
	}

	/**
	 * Retrieves the current element of this cursor.
	 * @return the current element of this cursor.
	 */
	public Object getCurrentObject()
	{
		return currentItem;
	}

	public Handle getHandle()
	{
		return currentItem;
	}

	/**
	 * Resets the cursor position to the first element of this cursor.
	 */
	public void reset()
	{
		// Stops at the first element with handles. If none has any, currentItem stays null and
		// isValid is false.
		boolean stopped = Controller.stopped;
		cursor.reset();
		while( cursor.isValid() ) 
		{
			HandleSet handleSet = graph.getHandleSet( cursor.element() );
			if( handleSet.size() > 0 )
			{
				current = handleSet.handles();
				currentItem = current.getHandle();
				return;
			}
			currentItem = null;
			cursor.advance();
			if( stopped ) break;
		}
	}
	/**
	 * Sets the cursor at the last element of this cursor.
	 */
	public void rewind()
	{
		boolean stopped = Controller.stopped;
		cursor.rewind();
		while( cursor.isValid() ) 
		{
			final HandleSet handleSet = graph.getHandleSet( cursor.element() );
			if( handleSet.size() > 0 )
			{
				current = handleSet.handles();
				// The last non-empty set is entered at its last handle, so the cursor ends on the
				// final handle overall.
				current.rewind(); // rewind to the end
				currentItem = current.getHandle();
				return;
			}
			currentItem = null;
			cursor.retreat();
			if( stopped ) break;
		}
	}

	/**
	 * Moves the cursor forward to the next element.
	 */
	public void advance()
	{
		boolean stopped = Controller.stopped;
		// The cursor first moves within the current set, then continues to the first handle of the
		// next element that has any. Past the end, currentItem becomes null.
		current.advance();
		if( current.isValid() )
		{
			currentItem = current.getHandle();
			if( !stopped ) return;
		}
		cursor.advance();
		while( cursor.isValid() )
		{
			final HandleSet handleSet = graph.getHandleSet( cursor.element() );
			if( stopped ) return;
			if( handleSet.size() > 0 )
			{
				current = handleSet.handles();
				currentItem = current.getHandle();
				return;
			}
			cursor.advance();
		}
		currentItem = null;
	}

	/**
	 * Moves the cursor backward to the previous element.
	 */
	public void retreat()
	{
		
		boolean stopped = Controller.stopped;
		// This mirrors advance, but a preceding set is entered at its last handle.
		current.retreat();
		if( current.isValid() )
		{
			currentItem = current.getHandle();
			if( !stopped ) return;
		}
		cursor.retreat();
		while( cursor.isValid() )
		{
			final HandleSet handleSet = graph.getHandleSet( cursor.element() );
			if( stopped ) return;
			if( handleSet.size() > 0 )
			{
				current = handleSet.handles();
				current.rewind();
				currentItem = current.getHandle();
				return;
			}
			cursor.retreat();
		}
		currentItem = null;
	}

	/**
	 * Retrieves whether the cursor points to an element.
	 * @return <code>true</code> if the current element is valid; otherwise <code>false</code>.
	 */
	public boolean isValid()
	{
		return currentItem != null;
	}

	/**
	 * Not supported by this cursor.
	 * @throws UnsupportedOperationException always.
	 */
	public int size()
	{
		// The total count is not tracked across the element sets.
		throw new UnsupportedOperationException();
	}



}
