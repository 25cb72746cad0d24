/*
 * Method descriptor built from a reflected method and a supplied parameter list. The return type
 * is read once in the constructor and returned as the generic return type; getMember returns null.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectiveMethod implements MethodDescriptor {
    public final Method method;
    public final List parameters;
    public final Class returnType;

    public ReflectiveMethod(Method method, List list) {
        this.method = method;
        this.parameters = list;
        Class<?> returnType2 = this.method.getReturnType();
        this.returnType = returnType2;
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public Type getGenericReturnType() {
        return this.returnType;
    }
}
