/*
 * Forwards begin and end to the hub's listener together with the stored Controller item. The
 * listener field is read on every call, so a later change to it is honoured, and while it is null
 * both calls do nothing.
 */
package app.diagram;

class ItemChangeNotifier implements Action2 {
   private final Controller item;
   private final ItemChangeHub owner;

   ItemChangeNotifier(ItemChangeHub hub, Controller item) {
      this.owner = hub;
      this.item = item;
   }

   @Override
   public void begin() {
      if (this.owner.listener != null) {
         this.owner.listener.begin(this.item);
      }
   }

   @Override
   public void end() {
      if (this.owner.listener != null) {
         this.owner.listener.end(this.item);
      }
   }
}
