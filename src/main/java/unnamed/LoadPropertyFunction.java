/*
 * Wraps deserializer.loadProperty(property) as a singleton two-argument callable: e casts and
 * null-checks both arguments, then delegates. getName and i report the name and its JVM-style
 * descriptor, and h returns what LI0.a.b yields for jh0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoadPropertyFunction extends gU implements IT {
    public static final LoadPropertyFunction INSTANCE = new LoadPropertyFunction(2);

    @Override
    public final b50 h() {
        return LI0.a.b(jh0.class);
    }

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final String i() {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        jh0 deserializer = (jh0) obj;
        AE0 property = (AE0) obj2;
        Intrinsics.checkNotNullParameter(deserializer, "p0");
        Intrinsics.checkNotNullParameter(property, "p1");
        return deserializer.loadProperty(property);
    }

    public LoadPropertyFunction(int arity) {
        super(arity);
    }
}
