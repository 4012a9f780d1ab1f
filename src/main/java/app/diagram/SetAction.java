/*
 * Sets the controller's active flag to fixed values: before when begin is called, after when end
 * is called.
 */
package app.diagram;

final class SetAction implements Action2
{
	private final Controller controller;
	private final boolean before;
	private final boolean after;
	
	SetAction(Controller controller, boolean after)
	{
		// The short form always deactivates the controller in begin.
		this(controller, false, after);
	}
	
	SetAction(Controller controller, boolean before, boolean after)
	{
		this.controller = controller;
		this.before = before;
		this.after = after;
	}
	
	public void begin()
	{
		controller.setActive(before);
	}

	public void end()
	{
		controller.setActive(after);
	}
}
