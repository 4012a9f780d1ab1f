/*
 * Swing action that asks its host for the target view of the triggering event, then has the host
 * orient that view using the vertical flag and mode fixed at construction.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OrientationAction extends AbstractAction {
   private final boolean vertical;
   private final byte mode;
   private final OrientationHost owner;

   OrientationAction(OrientationHost host, String name, boolean vertical, byte mode) {
      super(name);
      this.owner = host;
      this.vertical = vertical;
      this.mode = mode;
   }

   public void actionPerformed(ActionEvent event) {
      // The view is looked up per event, so one action instance can serve any view that fires it.
      GraphContext view = this.owner.targetOf(event);
      this.owner.orient(view, this.vertical, this.mode);
   }
}
