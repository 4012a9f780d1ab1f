/*
 * Painter whose paint method draws nothing; it is built from an existing PainterBase.
 */
package app.diagram;

import java.awt.Graphics2D;

final class NullPainter extends PainterBase {
   NullPainter(PainterBase base) {
      super(base);
   }

   @Override
   public void paint(Graphics2D graphics2D, Controller controller) {
   }
}
