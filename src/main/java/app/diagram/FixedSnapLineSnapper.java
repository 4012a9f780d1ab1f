package app.diagram;

import X.geom.Vec2;

import java.awt.geom.Rectangle2D;

class FixedSnapLineSnapper extends LineSnapperBase {
   private final SnapLine fixedSnapLine;
   private final SnapLineOwner owner;

   FixedSnapLineSnapper(SnapLineOwner owner, double d, Painter painter, boolean b, double d1, Object object, SnapLine snapLine) {
      super(d, painter, b, d1, object);
      this.owner = owner;
      this.fixedSnapLine = snapLine;
   }

   @Override
   public Painter snapToLine(SnapSource source, Vec2 point) {
      double d = point.x - source.getPoint().x;
      double d1 = point.y - source.getPoint().y;
      // Maps the x offset through both axes and orders the results, so the rectangle's width is
      // never negative.
      double d2 = Math.min(SnapLineOwner.lowerAxis(this.owner).toX(d), SnapLineOwner.upperAxis(this.owner).toX(d));
      double d3 = Math.max(SnapLineOwner.lowerAxis(this.owner).toX(d), SnapLineOwner.upperAxis(this.owner).toX(d));
      double d4 = SnapLineOwner.lowerAxis(this.owner).toY(d1);
      // Zero height: the painted bounds are a horizontal segment at the lower axis's mapped y.
      return ((BoundedSnapLine)this.fixedSnapLine).createPainter(new Rectangle2D.Double(d2, d4, d3 - d2, 0.0));
   }
}
