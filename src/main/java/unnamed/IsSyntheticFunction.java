/*
 * A one-argument function reference to Member.isSynthetic. It reports that name, the owner class
 * and the JVM signature, and invoke casts its argument to Member and returns the boxed boolean.
 */
package unnamed;

import java.lang.reflect.Member;

public final class IsSyntheticFunction extends FunctionRef implements SingleArgFunction {
   public static final IsSyntheticFunction INSTANCE = new IsSyntheticFunction(1);

   public IsSyntheticFunction(int arity) {
      super(arity);
   }

   @Override
   public final String getName() {
      return "isSynthetic";
   }

   @Override
   public final ClassRef getOwner() {
      return Reflections.FACTORY.classOf(Member.class);
   }

   @Override
   public final String getSignature() {
      return "isSynthetic()Z";
   }

   @Override
   public final Object invoke(Object o) {
      Member member = (Member) o;
      return member.isSynthetic();
   }
}
