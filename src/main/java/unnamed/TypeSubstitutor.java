/*
 * Substitution that maps only class type constructors. It returns their type parameter as the
 * projection, or, for a captured parameter, a new OUT-variance projection of its type; any other
 * key yields null.
 */
package unnamed;

public final class TypeSubstitutor extends TypeSubstitution {
   @Override
   public final TypeProjection get(TypeKey key) {
      ClassTypeConstructor constructor;
      if (key instanceof ClassTypeConstructor) {
         constructor = (ClassTypeConstructor)key;
      } else {
         constructor = null;
      }

      if (constructor == null) {
         return null;
      } else {
         return (TypeProjection)(constructor.getTypeParameter().isCaptured() ? (TypeProjection)(new TypeProjectionImpl(constructor.getTypeParameter().getType(), Variance2.OUT_VARIANCE)) : constructor.getTypeParameter());
      }
   }
}
