/*
 * Computes one of three results for the A70 descriptor it holds, chosen by kind. Kind 0 returns
 * ni1.h of the descriptor. Kind 1 maps each parameter from x.t() through D51.i into a list, and
 * any other kind returns null.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeParameterLambda extends f70 implements yT {

    public final int kind;
    public final A70 descriptor;

    public TypeParameterLambda(A70 descriptor, int kind) {
        super(0);
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return ni1.h(this.descriptor);
        }
        if (kind != 1) {
            A70 classDescriptor = this.descriptor;
            if (iD.f(classDescriptor) != null) {
                ((B20) classDescriptor.w.n).w.getClass();
            }
            return null;
        } else {
            A70 classDescriptor = this.descriptor;
            ArrayList parameters = classDescriptor.x.t();
            ArrayList arrayList = new ArrayList(Yr.a0(parameters, 10));
            // Every parameter must resolve; a null result throws an AssertionError naming the
            // parameter and class rather than skipping it.
            for (sI0 parameter : (ArrayList<sI0>) parameters) {
                B51 projection = ((D51) classDescriptor.z.r).i(parameter);
                if (projection != null) {
                    arrayList.add(projection);
                } else {
                    throw new AssertionError("Parameter " + parameter + " surely belongs to class " + classDescriptor.x + ", so it must be resolved");
                }
            }
            return arrayList;
        }
    }
}
