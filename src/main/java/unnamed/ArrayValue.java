/*
 * Holds an array of raw values for a module descriptor and converts each element into a typed
 * value wrapper.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayValue extends AbstractValue implements AnnotationValue {
    public final Object[] values;

    public ArrayValue(ModuleDescriptor moduleDescriptor, Object[] values) {
        super(moduleDescriptor);
        this.values = values;
    }

    public final ArrayList toValues() {
        Object[] objArr = this.values;
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            // A null element fails here before its class is inspected.
            Intrinsics.checkNotNull(obj);
            Class<?> cls = obj.getClass();
            List list = ValueTypes.TYPES;
            // The checks run in this order: enum, annotation, nested Object[] (wrapped recursively
            // as another ArrayValue), Class, then anything else as a primitive value. Every
            // wrapper gets a null descriptor.
            arrayList.add(Enum.class.isAssignableFrom(cls) ? new EnumValue(null, (Enum) obj) : obj instanceof Annotation ? new AnnotationElement(null, (Annotation) obj) : obj instanceof Object[] ? new ArrayValue(null, (Object[]) obj) : obj instanceof Class ? new ClassValue(null, (Class) obj) : new PrimitiveValue(null, obj));
        }
        return arrayList;
    }
}
