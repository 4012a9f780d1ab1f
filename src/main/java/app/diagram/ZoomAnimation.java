/*
 * Animates a GraphContext's scale and center toward a target over a fixed duration. initialize
 * must run before step, because it captures the starting scale and center and derives the easing
 * constants from them. Each step sets the scale by interpolating in log space, moves the center
 * along an eased curve normalized to 0..1, and then runs the optional callback.
 */
package app.diagram;

import X.anim.Animation;
import X.util.TargetPoint;

import java.awt.geom.Point2D;

class ZoomAnimation implements Animation {
   private static final double LOG_2 = Math.log(2.0);
   private double startScale;
   private Point2D startCenter;
   private final double targetScale;
   private double naturalLogTarget;
   private double logScaleTarget;
   private double naturalLogStart;
   private double logScaleStart;
   private double baseEase;
   private double easeRange;
   private boolean sameScale;
   private final TargetPoint endCenter;
   private final GraphContext view;
   private final long duration;
   private final Callback callback;

   /**
    * Only the target's logs are computed here; the start values are read in initialize. A scale of
    * zero or less makes Math.log give negative infinity or NaN.
    */
   public ZoomAnimation(GraphContext view, double scale, TargetPoint center, long timeMs, Callback callback) {
      this.targetScale = scale;
      this.endCenter = center;
      this.view = view;
      this.duration = timeMs;
      this.callback = callback;
      this.naturalLogTarget = Math.log(scale);
      this.logScaleTarget = this.naturalLogTarget / LOG_2;
   }

   @Override
   public long getDuration() {
      return this.duration;
   }

   @Override
   public void initialize() {
      this.startScale = this.view.getScale();
      this.startCenter = this.view.getCenter();
      this.naturalLogStart = Math.log(this.startScale);
      this.logScaleStart = this.naturalLogStart / LOG_2;
      this.baseEase = this.scaleCurve(0.0);
      this.easeRange = this.scaleCurve(1.0) - this.baseEase;
      // Scales within 1e-8 of each other count as equal, because scaleCurve divides by the
      // difference of their natural logs.
      this.sameScale = Math.abs(this.startScale - this.targetScale) < 1.0E-8;
   }

   @Override
   public void step(double progress) {
      double inverse = 1.0 - progress;
      // Interpolating the base-2 exponent multiplies the scale by the same factor per unit of
      // progress: going from 1 to 4, progress 0.5 gives exponent 1 and scale 2, not the linear
      // 2.5.
      double exponent = inverse * this.logScaleStart + progress * this.logScaleTarget;
      this.view.setScale(Math.pow(2.0, exponent));
      moveCenter: {
         // With an unchanged scale the eased curve is undefined, so the center moves linearly.
         if (this.sameScale) {
            double x = inverse * this.startCenter.getX() + progress * this.endCenter.getX();
            double y = inverse * this.startCenter.getY() + progress * this.endCenter.getY();
            this.view.setCenter(x, y);
            if (!Controller.flag) {
               break moveCenter;
            }
         }

         // Subtracting baseEase and dividing by easeRange make eased run from 0 at progress 0 to 1
         // at progress 1. Zooming from 1 to 4, progress 0.5 gives an eased value of about 0.667,
         // so the center is two-thirds of the way along.
         double eased = (this.scaleCurve(progress) - this.baseEase) / this.easeRange;
         double easedInverse = 1.0 - eased;
         double x = easedInverse * this.startCenter.getX() + eased * this.endCenter.getX();
         double y = easedInverse * this.startCenter.getY() + eased * this.endCenter.getY();
         this.view.setCenter(x, y);
      }

      // Runs after both the scale and the center are set for this step.
      if (this.callback != null) {
         this.callback.run();
      }
   }

   @Override
   public void finish() {
   }

   /**
    * Computes 2^((s-t)p - s) / (ln S - ln T), where S and T are the start and target scales and s
    * and t are their base-2 logs; only differences of this value are used, after normalization.
    */
   private double scaleCurve(double progress) {
      return Math.pow(2.0, (this.logScaleStart - this.logScaleTarget) * progress - this.logScaleStart)
         / (this.naturalLogStart - this.naturalLogTarget);
   }
}
