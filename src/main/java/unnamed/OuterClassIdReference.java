/*
 * Function reference with one argument, kept as the single INSTANCE. invoke casts its argument to
 * Pq and returns pq.f(). getName and i report the getOuterClassId name and its JVM signature, and
 * h resolves Pq's class through LI0.
 */
package unnamed;

public final class OuterClassIdReference extends gU implements GT {
   public static final OuterClassIdReference INSTANCE;

   public OuterClassIdReference(int arity) {
      super(arity);
   }

   @Override
   public final String getName() {
      return "getOuterClassId";
   }

   @Override
   public final b50 h() {
      return LI0.a.b(Pq.class);
   }

   @Override
   public final String i() {
      return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
   }

   @Override
   public final Object invoke(Object o) {
      Pq pq = (Pq) o;
      E10.i(pq, "p0");
      return pq.f();
   }

   static {
      // Arity 1 matches invoke's single argument.
      INSTANCE = new OuterClassIdReference(1);
   }
}
