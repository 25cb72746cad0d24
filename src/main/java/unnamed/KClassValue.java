/*
 * Represents a class-literal constant as a KClass type. The value is either an already resolved
 * type or an unresolved class id with an array depth, and getType turns the latter into a concrete
 * type against a module.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KClassValue extends ConstantValue {
    /**
     * Stores the class id and array depth i unresolved; resolution waits until getType is given a
     * module.
     */
    public KClassValue(ClassId classId, int i) {
        super(new UnresolvedClassValue(new ClassLiteralInfo(classId, i)));
    }

    /**
     * Returns KClass<T> with empty annotations. T is the stored type when already resolved;
     * otherwise it is the looked-up class's normalized default type wrapped in i array levels, so
     * depth 2 on class Foo gives KClass<Array<Array<Foo>>>. A class found in no module yields an
     * error type carrying the class id and depth as text.
     */
    @Override // unnamed.ConstantValue
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        KotlinType kotlinType;
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        Annotations.Companion.getClass();
        Annotations annotations = Annotations.EMPTY;
        KotlinBuiltIns builtIns = moduleDescriptor.getBuiltIns();
        builtIns.getClass();
        ClassDescriptor findClass = builtIns.findClass(StandardNames.KCLASS.toSafe());
        Object value = this.value;
        ClassValueKind classValueKind = (ClassValueKind) value;
        if (classValueKind instanceof ResolvedTypeValue) {
            kotlinType = ((ResolvedTypeValue) value).type;
        } else {
            if (!(classValueKind instanceof UnresolvedClassValue)) {
                // The value is always one of the two kinds, so any other subtype is rejected here.
                throw new UnreachableException(9);
            }
            ClassLiteralInfo classLiteralInfo = ((UnresolvedClassValue) value).info;
            ClassId classId = classLiteralInfo.classId;
            ClassDescriptor findClassAcrossModules = BitmapUtils.findClassAcrossModules(moduleDescriptor, classId);
            int i = classLiteralInfo.arrayDepth;
            if (findClassAcrossModules == null) {
                ErrorCode errorCode = ErrorCode.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String[] arguments = new String[2];
                Intrinsics.checkNotNullExpressionValue(arguments[0] = classId.toString(), "toString(...)");
                arguments[1] = String.valueOf(i);
                kotlinType = ErrorTypes.createErrorType(errorCode, arguments);
            } else {
                DefaultClassType defaultType = findClassAcrossModules.getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                ProjectedType projectedType = TypeHelpers.normalizeType(defaultType);
                for (int i2 = 0; i2 < i; i2++) {
                    KotlinBuiltIns arrayBuiltIns = moduleDescriptor.getBuiltIns();
                    VarianceKind variance = VarianceKind.INVARIANT;
                    projectedType = arrayBuiltIns.getArrayType(projectedType);
                }
                kotlinType = projectedType;
            }
        }
        return Colors.createSimpleType(annotations, findClass, Utils.singletonList(new TypeProjectionImpl(kotlinType)));
    }

    /**
     * Wraps an already prepared value, which getType expects to be a ResolvedTypeValue or an
     * UnresolvedClassValue.
     */
    public KClassValue(Object value) {
        super(value);
    }
}
