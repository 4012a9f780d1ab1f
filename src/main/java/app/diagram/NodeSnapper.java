/*
 * Snaps a point onto an anchor that PaintOwner.anchorAt finds near the source within the owner's
 * tolerance. Both methods repeat the same lookup from the source point.
 */
package app.diagram;

import X.geom.Vec2;

import java.awt.geom.Point2D;

class NodeSnapper extends SnapBase {
   private final PaintOwner owner;

   NodeSnapper(PaintOwner owner, double weight) {
      super(weight);
      this.owner = owner;
   }

   /**
    * True only when an anchor is found near the source and it equals the target.
    */
   @Override
   public boolean matchesTarget(Vec2 source, Vec2 target, byte state) {
      Vec2 anchor = PaintOwner.anchorAt(
         this.owner, source.x, source.y, PaintOwner.tolerance(this.owner)
      );
      return anchor != null && anchor.equals(target);
   }

   /**
    * If no anchor is within tolerance, result is left untouched and state is returned unchanged.
    */
   @Override
   public byte snapPoint(Vec2 source, Point2D.Double result, byte state) {
      Vec2 anchor = PaintOwner.anchorAt(
         this.owner, source.x, source.y, PaintOwner.tolerance(this.owner)
      );
      if (anchor != null) {
         result.x = anchor.x;
         result.y = anchor.y;
         // 3 marks both x and y as snapped and drops any other bits state carried.
         return 3;
      } else {
         return state;
      }
   }
}
