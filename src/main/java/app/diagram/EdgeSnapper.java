package app.diagram;

import X.geom.Vec2;

import java.awt.geom.Point2D;

class EdgeSnapper extends SnapBase {
   private final SnapContext owner;
   boolean snapped;

   EdgeSnapper(SnapContext context, double weight, Painter painter) {
      super(weight, painter);
      this.owner = context;
   }

   @Override
   public boolean matchesTarget(Vec2 source, Vec2 target, byte state) {
      // Matches only after a snap in which this snapper set bit 2 itself, and only for targets on
      // the owner's y but off its x.
      return this.snapped && target.x != this.owner.getPoint().x && target.y == this.owner.getPoint().y;
   }

   // Moves the y coordinate onto the owner's point and sets bit 2 of the snap state.
   @Override
   public byte snapPoint(Vec2 source, Point2D.Double result, byte state) {
      // Records whether bit 2 was still clear, so a y already snapped by another snapper leaves
      // matchesTarget false.
      this.snapped = (state & 2) == 0;
      result.y = this.owner.getPoint().y;
      return (byte)(state | 2);
   }
}
