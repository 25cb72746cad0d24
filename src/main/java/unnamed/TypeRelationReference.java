/*
 * A two-argument Function2 reference whose kind selects one of two type checks and the matching
 * name, owner and JVM signature reported for reflection. Kind 0 returns true when the first
 * KotlinType is a subtype of the second but not the reverse, using TypeCheckers.DEFAULT, and any
 * other kind delegates to the receiver's equalTypes. Both arguments are checked for null through
 * RuntimeChecks before use.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TypeRelationReference extends FunctionRefBase implements Function2<Object, Object, Object> {
    public final int kind;

    public TypeRelationReference(int i, int i2, Object obj) {
        super(i, obj);
        this.kind = i2;
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "isStrictSupertype";
            default:
                return "equalTypes";
        }
    }

    @Override
    public final ClassRef getOwner() {
        switch (this.kind) {
            case 0:
                return ReflectionSupport.factory.classRef(TypeRelations.class);
            default:
                return ReflectionSupport.factory.classRef(TypeEqualityChecker.class);
        }
    }

    @Override
    public final String getSignature() {
        switch (this.kind) {
            case 0:
                return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
            default:
                return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                KotlinType kotlinType = (KotlinType) obj;
                KotlinType kotlinType2 = (KotlinType) obj2;
                RuntimeChecks.checkNotNullParameter(kotlinType, "p0");
                RuntimeChecks.checkNotNullParameter(kotlinType2, "p1");
                ((TypeRelations) this.receiver).getClass();
                TypeCheckerContext.instance.getClass();
                TypeEqualityChecker typeEqualityChecker = TypeCheckers.DEFAULT;
                // Example: for A a proper subtype of B, A against B gives true and B against A
                // gives false; equal types are subtypes of each other, so they give false.
                return Boolean.valueOf(typeEqualityChecker.isSubtypeOf(kotlinType, kotlinType2) && !typeEqualityChecker.isSubtypeOf(kotlinType2, kotlinType));
            default:
                KotlinType kotlinType3 = (KotlinType) obj;
                KotlinType kotlinType4 = (KotlinType) obj2;
                RuntimeChecks.checkNotNullParameter(kotlinType3, "p0");
                RuntimeChecks.checkNotNullParameter(kotlinType4, "p1");
                return Boolean.valueOf(((TypeEqualityChecker) this.receiver).equalTypes(kotlinType3, kotlinType4));
        }
    }
}
