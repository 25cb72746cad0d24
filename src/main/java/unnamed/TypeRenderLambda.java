/*
 * Turns one argument into text through the TypeRenderer, choosing by kind: kind 0 takes an O41
 * value, and any other kind renders a b70 type directly.
 */
package unnamed;

public final class TypeRenderLambda extends FunctionBase implements GT {
    public final int kind;
    public final TypeRenderer renderer;

    public TypeRenderLambda(TypeRenderer typeRenderer, int i) {
        super(1);
        this.kind = i;
        this.renderer = typeRenderer;
    }

    @Override
    public final Object invoke(Object typeProjection) {
        switch (this.kind) {
            case 0: {
                O41 typeProjection2 = (O41) typeProjection;
                E10.i(typeProjection2, "it");
                String rendered;
                // When c() is true the text is "*"; otherwise the rendered type is prefixed by a()
                // and a space unless a() is INVARIANT, so INVARIANT with type text T gives just
                // "T".
                if (typeProjection2.c()) {
                    rendered = "*";
                } else {
                    b70 type = typeProjection2.b();
                    E10.h(type, "getType(...)");
                    String typeText = this.renderer.renderType(type);
                    rendered = typeProjection2.a() == Variance2.INVARIANT ? typeText : typeProjection2.a() + " " + typeText;
                }
                return rendered;
            }
            default: {
                b70 kotlinType = (b70) typeProjection;
                E10.f(kotlinType);
                return this.renderer.renderType(kotlinType);
            }
        }
    }
}
