/*
 * Line snapper bound to one fixed snap line. When asked to snap, it maps the point's offset from
 * the source through the owner's two axes into a flat horizontal rectangle and has the fixed line
 * create a painter for it.
 */
package app.diagram;

import X.geom.Vec2;

import java.awt.geom.Rectangle2D;

class FixedSnapLineSnapper extends LineSnapperBase {
   private final SnapLine fixedSnapLine;
   private final SnapLineOwner owner;

   FixedSnapLineSnapper(SnapLineOwner owner, double coordinate, Painter painter, boolean vertical, double offset, Object object, SnapLine snapLine) {
      super(coordinate, painter, vertical, offset, object);
      this.owner = owner;
      this.fixedSnapLine = snapLine;
   }

   @Override
   public Painter snapToLine(SnapSource source, Vec2 point) {
      // x is mapped through both the lower and the upper axis, and min/max order the results so
      // the width is never negative. y comes from the lower axis only and the height is zero.
      // fixedSnapLine must be a BoundedSnapLine, or the cast throws ClassCastException.
      double dx = point.x - source.getPoint().x;
      double dy = point.y - source.getPoint().y;
      double minX = Math.min(SnapLineOwner.lowerAxis(this.owner).toX(dx), SnapLineOwner.upperAxis(this.owner).toX(dx));
      double maxX = Math.max(SnapLineOwner.lowerAxis(this.owner).toX(dx), SnapLineOwner.upperAxis(this.owner).toX(dx));
      double y = SnapLineOwner.lowerAxis(this.owner).toY(dy);
      return ((BoundedSnapLine)this.fixedSnapLine).createPainter(new Rectangle2D.Double(minX, y, maxX - minX, 0.0));
   }
}
