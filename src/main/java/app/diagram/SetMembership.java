/*
 * Filter that accepts exactly the objects its set contains; membership is checked against the set
 * on each call, so later changes to the set are seen.
 */
package app.diagram;

import X.util.Filter;

import java.util.Set;

class SetMembership implements Filter {
   private final DropOwner owner;
   private final Set elements;

   SetMembership(DropOwner owner, Set set) {
      this.owner = owner;
      this.elements = set;
   }

   @Override
   public boolean contains(Object o) {
      return this.elements.contains(o);
   }
}
