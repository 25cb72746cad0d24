package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A three-argument function object: d calls k on its first argument, a TP, passing the second
 * argument and the third as a Continuation.
 */
public final class EmitReference extends cU implements FT {
    public static final EmitReference INSTANCE = new EmitReference(3, TP.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        return ((TP) obj).k(obj2, (Continuation) obj3);
    }

    public EmitReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
