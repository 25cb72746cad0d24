/*
 * Wraps a reflected type variable and exposes its declared annotations: findAnnotation returns the
 * one matching a name or null, and getAnnotations returns them as a list. Two wrappers are equal,
 * and hash alike, when their type variables are equal, and toString shows the class name followed
 * by the variable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class TypeVariableAnnotations extends ReflectJavaElement implements AnnotationOwner {
    public TypeVariableAnnotations(TypeVariable typeVariable) {
        Intrinsics.checkNotNullParameter(typeVariable, "typeVariable");
        this.typeVariable = typeVariable;
    }

    @Override
    public final AnnotationDescriptor findAnnotation(Filter2 fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        AnnotationDescriptor annotation = null;
        TypeVariable typeVariable = this.typeVariable;
        // From Java 8 TypeVariable extends AnnotatedElement; if the instance is not one, the
        // lookup returns null.
        AnnotatedElement annotatedElement = typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
        if (annotatedElement != null) {
            Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                annotation = Reflection2.findAnnotationByName(declaredAnnotations, fqName);
            }
        }
        return annotation;
    }

    @Override
    public final Collection getAnnotations() {
        Object obj;
        TypeVariable typeVariable = this.typeVariable;
        AnnotatedElement annotatedElement = typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
        Annotation[] declaredAnnotations;
        if (annotatedElement != null && (declaredAnnotations = annotatedElement.getDeclaredAnnotations()) != null) {
            obj = Reflection2.toList(declaredAnnotations);
        } else {
            // With nothing to read, CloudErrorMessage.INSTANCE is returned instead, and the cast
            // below requires it to be a Collection.
            obj = CloudErrorMessage.INSTANCE;
        }
        return (Collection) obj;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof TypeVariableAnnotations) && Intrinsics.areEqual(this.typeVariable, ((TypeVariableAnnotations) obj).typeVariable);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return TypeVariableAnnotations.class.getName() + ": " + this.typeVariable;
    }

    /**
     * Checked non-null in the constructor, so hashCode and toString can use it without a null
     * test.
     */
    public final TypeVariable typeVariable;
}
