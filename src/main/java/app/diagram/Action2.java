/*
 * Pair of begin and end hooks that implementers use to set and restore state.
 */
package app.diagram;

interface Action2
{
	public void begin();
	public void end();
}
