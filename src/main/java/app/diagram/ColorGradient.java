/*
 * Blends linearly between two RGBA colors, each stored as an int array of red, green, blue and
 * alpha. createBetween fills a missing end with a fully transparent copy of the other color, so
 * the blend fades in or fades out.
 */
package app.diagram;

import java.awt.Color;

final class ColorGradient {
   final int[] startRgba;
   final int[] endRgba;
   static final int ALIGN_START = 0;
   static final int ALIGN_CENTER = 1;
   static final int ALIGN_END = 2;
   static final int ALIGN_FILL = 3;

   public ColorGradient(Color colorStart, Color colorEnd) {
      this.startRgba = new int[]{
         colorStart.getRed(), colorStart.getGreen(), colorStart.getBlue(), colorStart.getAlpha()
      };
      this.endRgba = new int[]{colorEnd.getRed(), colorEnd.getGreen(), colorEnd.getBlue(), colorEnd.getAlpha()};
   }

   /**
    * Mixes each channel as (1-t)*start + t*end and truncates toward zero, so red going from 200 to
    * 100 at t=0.25 gives 175. A t outside 0..1 can give a channel outside 0..255, and the Color
    * constructor rejects that.
    */
   public Color interpolate(double t) {
      double inverse = 1.0 - t;
      int r = (int)(inverse * this.startRgba[0] + t * this.endRgba[0]);
      int g = (int)(inverse * this.startRgba[1] + t * this.endRgba[1]);
      int b = (int)(inverse * this.startRgba[2] + t * this.endRgba[2]);
      int a = (int)(inverse * this.startRgba[3] + t * this.endRgba[3]);
      return new Color(r, g, b, a);
   }

   /**
    * Returns null only when both colors are null.
    */
   static ColorGradient createBetween(Color colorStart, Color colorEnd) {
      if (null != colorStart) {
         if (null != colorEnd) {
            return new ColorGradient(colorStart, colorEnd);
         } else {
            return new ColorGradient(colorStart, transparentOf(colorStart));
         }
      } else {
         if (null != colorEnd) {
            return new ColorGradient(transparentOf(colorEnd), colorEnd);
         }

         return null;
      }
   }

   /**
    * Keeps the RGB values and sets alpha to 0, so across the blend only opacity changes while the
    * hue stays the same.
    */
   private static Color transparentOf(Color color) {
      return new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
   }
}
