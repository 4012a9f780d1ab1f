/*
 * Moves a GraphBinder from the old graph to the new one when a "Graph2D" property change arrives,
 * then has it refresh everything; it ignores every other property.
 */
package app.diagram;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GraphChangeListener implements PropertyChangeListener {
   private final GraphBinder owner;

   GraphChangeListener(GraphBinder binder) {
      this.owner = binder;
   }

   @Override
   public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
      if ("Graph2D".equals(propertyChangeEvent.getPropertyName())) {
         Graph oldGraph = (Graph)propertyChangeEvent.getOldValue();
         Graph newGraph = (Graph)propertyChangeEvent.getNewValue();
         // The old value can be null, for example on a first assignment, and detach is skipped
         // then; attach and refreshAll run even when the new value is null.
         if (oldGraph != null) {
            this.owner.detach(oldGraph);
         }

         this.owner.attach(newGraph);
         this.owner.refreshAll();
      }
   }
}
