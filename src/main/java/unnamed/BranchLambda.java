/*
 * A one-argument function whose work depends on a branch number fixed at construction. Each branch
 * reads the owner's current value as an Item3, which supplies a name table, a resolver and a type
 * table. Branches 0 and 1 turn an int index into an id through the name table. Branch 0 returns a
 * classifier for the id, and branch 1 returns a TypeAlias or null. Any other branch maps a
 * TypeEntry to the result of FlowUtils.outerType.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BranchLambda extends FunctionBase implements Function1 {
   public final int branch;
   public final DaoHolder owner;

   public BranchLambda(DaoHolder owner, int branch) {
      super(1);
      this.branch = branch;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.branch) {
         case 0: {
            int index = ((Number) arg).intValue();
            // owner.value is read on every call, so the result follows whatever value the owner
            // holds at that moment.
            Item3 item = (Item3) this.owner.value;
            MutabilityType id = CursorColumns.getId((NameTable) item.nameTable, index);
            boolean local = id.local;
            ClassResolver resolver = (ClassResolver) item.resolver;
            // Local ids are resolved through the resolver itself. Other ids are looked up in the
            // resolver's module.
            return local ? resolver.resolve(id) : ModuleLookup.findClassifier(resolver.module, id);
         }
         case 1: {
            int index = ((Number) arg).intValue();
            Item3 item = (Item3) this.owner.value;
            MutabilityType id = CursorColumns.getId((NameTable) item.nameTable, index);
            boolean local = id.local;
            TypeAlias alias = null;
            // Local ids are never looked up, so they yield null. A non-local id yields null when
            // its classifier is not a TypeAlias.
            if (!local) {
               ModuleContext module = ((ClassResolver) item.resolver).module;
               Intrinsics.checkNotNullParameter(module, "<this>");
               Classifier classifier = ModuleLookup.findClassifier(module, id);
               if (classifier instanceof TypeAlias) {
                  alias = (TypeAlias) classifier;
               }
            }
            return alias;
         }
         default: {
            TypeEntry type = (TypeEntry) arg;
            // Throws NullPointerException when the argument is null.
            Intrinsics.checkNotNullParameter(type, "it");
            return FlowUtils.outerType(type, (TypeTable) ((Item3) this.owner.value).typeTable);
         }
      }
   }
}
