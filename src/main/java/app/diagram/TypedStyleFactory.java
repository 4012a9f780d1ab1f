/*
 * Builds a TypedStyle for the stored GraphContext, picking type codes from a bit mask and passing
 * the two doubles and the flag through unchanged.
 */
package app.diagram;

public class TypedStyleFactory implements StyleFactory {
   private GraphContext context;

   public TypedStyleFactory(GraphContext context) {
      this.context = context;
   }

   /**
    * -1 gives a style with all seven codes. Otherwise the first set bit in the order 4, 8, 32, 2,
    * 1, 16, 64 picks a single code from 0 to 6, and any other bits are ignored: types 12 (bits 4
    * and 8) gives code 0. A mask with none of these bits, such as 0 or 128, throws
    * IllegalArgumentException.
    */
   public TypedStyle createByType(double d, double d1, int types, boolean b) {
      if (types == -1) {
         return new TypedStyle(this.context, d, d1, b, 0, 1, 2, 3, 4, 6, 5);
      } else if ((types & 4) != 0) {
         return new TypedStyle(this.context, d, d1, b, 0);
      } else if ((types & 8) != 0) {
         return new TypedStyle(this.context, d, d1, b, 1);
      } else if ((types & 32) != 0) {
         return new TypedStyle(this.context, d, d1, b, 2);
      } else if ((types & 2) != 0) {
         return new TypedStyle(this.context, d, d1, b, 3);
      } else if ((types & 1) != 0) {
         return new TypedStyle(this.context, d, d1, b, 4);
      } else if ((types & 16) != 0) {
         return new TypedStyle(this.context, d, d1, b, 5);
      } else if ((types & 64) != 0) {
         return new TypedStyle(this.context, d, d1, b, 6);
      } else {
         throw new IllegalArgumentException("unknown types: " + types);
      }
   }
}
