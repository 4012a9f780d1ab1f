/*
 * Holds an axis-aligned rectangle as four mutable limits and either clamps points into it or tests
 * points against it. The setters store values as given and do not compare min with max.
 */
package app.diagram;

import java.awt.geom.Point2D;

class Bounds2D {
   private double minX;
   private double maxX;
   private double minY;
   private double maxY;

   /**
    * Default limits span almost the whole double range, so clampPoint leaves any finite point
    * where it is and contains accepts it.
    */
   public Bounds2D() {
      this(-Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);
   }

   public Bounds2D(double minX, double maxX, double minY, double maxY) {
      this.minX = minX;
      this.maxX = maxX;
      this.minY = minY;
      this.maxY = maxY;
   }

   public double getMinX() {
      return this.minX;
   }

   public void setMinX(double value) {
      this.minX = value;
   }

   public double getMaxX() {
      return this.maxX;
   }

   public void setMaxX(double value) {
      this.maxX = value;
   }

   public double getMinY() {
      return this.minY;
   }

   public void setMinY(double value) {
      this.minY = value;
   }

   public double getMaxY() {
      return this.maxY;
   }

   public void setMaxY(double value) {
      this.maxY = value;
   }

   /**
    * Clamps in place, x before y, and each axis checks max before min, so if min exceeds max the
    * point ends at min. Example: with x in [0,10] and y in [0,5], (15,-3) becomes (10,0).
    */
   public void clampPoint(Point2D point) {
      if (point.getX() > this.getMaxX()) {
         point.setLocation(this.getMaxX(), point.getY());
      }

      if (point.getX() < this.getMinX()) {
         point.setLocation(this.getMinX(), point.getY());
      }

      if (point.getY() > this.getMaxY()) {
         point.setLocation(point.getX(), this.getMaxY());
      }

      if (point.getY() < this.getMinY()) {
         point.setLocation(point.getX(), this.getMinY());
      }
   }

   /**
    * Setting both y limits to one value puts every clamped point on that horizontal line: a value
    * of 4 turns (7,9) into (7,4).
    */
   public void setVerticalBounds(double value) {
      this.setMinY(value);
      this.setMaxY(value);
   }

   /**
    * Works like setVerticalBounds for x and puts clamped points on a vertical line.
    */
   public void setHorizontalBounds(double value) {
      this.setMinX(value);
      this.setMaxX(value);
   }

   /**
    * Inclusive on all four edges, so a point on the border counts as inside.
    */
   boolean contains(double x, double y) {
      return this.getMinX() <= x && x <= this.getMaxX() && this.getMinY() <= y && y <= this.getMaxY();
   }
}
