/*
 * Sets the controller's active flag to mode between begin and end. end restores the flag saved by
 * begin, then updates the graph's views for the controller's view.
 */
package app.diagram;

final class ToggleAction implements Action2
{
	private boolean value;
	private final Controller controller;
	private final boolean mode;
	
	ToggleAction(Controller controller)
	{
		this(controller, false);
	}
	
	ToggleAction(Controller controller, boolean mode)
	{
		this.controller = controller;
		this.mode = mode;
	}
	
	public void begin()
	{
		// The flag is saved here so that end can restore it. Calling end without begin sets the
		// flag to false.
		value = controller.isActive();
		controller.setActive(mode);
	}

	public void end()
	{
		controller.setActive(value);
		controller.getView().getGraph().updateViews(controller.getView());
	}
}
