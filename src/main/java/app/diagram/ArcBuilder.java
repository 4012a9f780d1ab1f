/*
 * Sets up a PathBuilder for an arc from an ArcInput and an ArcSource, then uses the input's
 * PathRouter to route the built path against the view's handles and to adjust the current anchor
 * point. buildPath and refreshAnchor both read the pathBuilder and currentPoint prepared by the
 * constructor, and refreshAnchor changes the anchor that later buildPath calls route from.
 */
package app.diagram;

import X.base.Item;
import X.geom.PathBuilder;
import X.geom.Vec2;

final class ArcBuilder {
   final ArcView view;
   final PathRouter router;
   final AnchorPoint anchor;
   final ArcLayout layout;
   PathBuilder pathBuilder;
   AnchorPoint currentPoint;

   ArcBuilder(ArcInput input, ArcSource source) {
      // dx and dy are the source's offset from the input's origin and shift the start point:
      // origin (10,5), source (13,9) and start (2,2) give translate(5,6).
      double dx = source.getX() - ArcInput.originX(input);
      double dy = source.getY() - ArcInput.originY(input);
      Vec2 start = ArcInput.startPoint(input);
      this.view = (ArcView)source.getView();
      this.router = ArcInput.routerOf(input);
      this.currentPoint = ArcInput.currentOf(input);
      this.anchor = ArcInput.anchorOf(input);
      this.layout = ArcInput.layoutOf(input);
      this.pathBuilder = new PathBuilder(ArcInput.startAngle(input));
      // Only a reversed router rotates, by a full turn minus the anchor angle, and the rotation
      // comes before the translation.
      if (this.router.isReversed()) {
         this.pathBuilder.rotate(Math.PI * 2 - this.anchor.getAngle());
      }

      this.pathBuilder.translate(start.getX() + dx, start.getY() + dy);
   }

   /**
    * Divides the layout length by the context scale, so a length of 50 at scale 2 gives 25.
    */
   double computeRatio() {
      return this.layout.getLength() / this.getZoom();
   }

   double getZoom() {
      return this.layout.getContext().getScale();
   }

   Vec2 pointAt(Item v) {
      return this.layout.place(v, this.pathBuilder.getAngle());
   }

   PathBuilder buildPath() {
      HandleSet handles = this.view.getHandles();
      return this.router
         .route(this.pathBuilder.build(), handles, handles.getWidth(), handles.getHeight(), this.currentPoint);
   }

   /**
    * Replaces currentPoint with the router's result, so the next buildPath routes from the
    * adjusted anchor.
    */
   void refreshAnchor() {
      this.currentPoint = this.router
         .adjustAnchor(this.pathBuilder, this.view.getHandles(),
            this.currentPoint, (byte)2);
   }
}
