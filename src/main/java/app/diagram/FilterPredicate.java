package app.diagram;

import X.common.ObjectFilter;

/**
 * Adapts the owner's accept check to ObjectFilter, always passing the graph captured at
 * construction.
 */
class FilterPredicate implements ObjectFilter
{

	private final FilterOwner owner;
	private final Graph graph;
	FilterPredicate(FilterOwner owner, Graph graph)
    {
		this.owner = owner;
		this.graph = graph;
    }
	/**
	 * Checks whether the owner accepts the passed object for the graph.
	 * @param o the object to check.
	 * @return true if the object is accepted; else false.
	 */
	public boolean accept(Object o)
	{
		
		return FilterOwner.accept(owner, o, graph);
	}

}
