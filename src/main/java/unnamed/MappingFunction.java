/*
 * Stands in for thirty one-argument functions in one class. Each shared constant FUNCTION_n
 * carries its own index, and invoke switches on that index to pick one body. Every constant is
 * built with arity 1. The bodies format map entries as text, test descriptors against a name list,
 * wrap classes, change option builders in place, or pass values through. Index 29, FUNCTION_29,
 * and any other unlisted index reach the default branch.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction extends LambdaBase implements UnaryFunction {
    /**
     * Shared instances, one per index; each one always runs the same body.
     */
    public static final MappingFunction FUNCTION_0 = new MappingFunction(1, 0);
    public static final MappingFunction FUNCTION_1 = new MappingFunction(1, 1);
    public static final MappingFunction FUNCTION_2 = new MappingFunction(1, 2);
    public static final MappingFunction FUNCTION_3 = new MappingFunction(1, 3);
    public static final MappingFunction FUNCTION_4 = new MappingFunction(1, 4);
    public static final MappingFunction FUNCTION_5 = new MappingFunction(1, 5);
    public static final MappingFunction FUNCTION_6 = new MappingFunction(1, 6);
    public static final MappingFunction FUNCTION_7 = new MappingFunction(1, 7);
    public static final MappingFunction FUNCTION_8 = new MappingFunction(1, 8);
    public static final MappingFunction FUNCTION_9 = new MappingFunction(1, 9);
    public static final MappingFunction FUNCTION_10 = new MappingFunction(1, 10);
    public static final MappingFunction FUNCTION_11 = new MappingFunction(1, 11);
    public static final MappingFunction FUNCTION_12 = new MappingFunction(1, 12);
    public static final MappingFunction FUNCTION_13 = new MappingFunction(1, 13);
    public static final MappingFunction FUNCTION_14 = new MappingFunction(1, 14);
    public static final MappingFunction FUNCTION_15 = new MappingFunction(1, 15);
    public static final MappingFunction FUNCTION_16 = new MappingFunction(1, 16);
    public static final MappingFunction FUNCTION_17 = new MappingFunction(1, 17);
    public static final MappingFunction FUNCTION_18 = new MappingFunction(1, 18);
    public static final MappingFunction FUNCTION_19 = new MappingFunction(1, 19);
    public static final MappingFunction FUNCTION_20 = new MappingFunction(1, 20);
    public static final MappingFunction FUNCTION_21 = new MappingFunction(1, 21);
    public static final MappingFunction FUNCTION_22 = new MappingFunction(1, 22);
    public static final MappingFunction FUNCTION_23 = new MappingFunction(1, 23);
    public static final MappingFunction FUNCTION_24 = new MappingFunction(1, 24);
    public static final MappingFunction FUNCTION_25 = new MappingFunction(1, 25);
    public static final MappingFunction FUNCTION_26 = new MappingFunction(1, 26);
    public static final MappingFunction FUNCTION_27 = new MappingFunction(1, 27);
    public static final MappingFunction FUNCTION_28 = new MappingFunction(1, 28);
    public static final MappingFunction FUNCTION_29 = new MappingFunction(1, 29);
    /**
     * Selects the branch in invoke and stays fixed for the life of the instance.
     */
    public final int index;

    public MappingFunction(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p) {
        // Every branch except 0 casts p to the type it expects, so an argument of the wrong kind
        // throws ClassCastException before any work is done.
        switch (this.index) {
            case 0:
                // Ignores its argument and returns a new supertype list holding one element, the
                // cyclic-supertypes error type.
                return new SupertypeList((Collection) DbUtil.singletonList(ErrorTypes.CYCLIC_SUPERTYPES_TYPE));
            case 1: {
                // Renders an entry as key=value. Primitive arrays are not Object[] and their own
                // toString shows only type and identity, so each array type needs its own branch.
                // Example: key "ids" with int[]{1, 2} gives "ids=[1, 2]".
                Map.Entry entry = (Map.Entry) p;
                Intrinsics.checkNotNullParameter(entry, "entry");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                String valueText;
                if (value instanceof boolean[]) {
                    valueText = Arrays.toString((boolean[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof char[]) {
                    valueText = Arrays.toString((char[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof byte[]) {
                    valueText = Arrays.toString((byte[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof short[]) {
                    valueText = Arrays.toString((short[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof int[]) {
                    valueText = Arrays.toString((int[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof float[]) {
                    valueText = Arrays.toString((float[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof long[]) {
                    valueText = Arrays.toString((long[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof double[]) {
                    valueText = Arrays.toString((double[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else if (value instanceof Object[]) {
                    // Arrays.toString does not recurse, so an array nested inside an Object[]
                    // prints as its default text.
                    valueText = Arrays.toString((Object[]) value);
                    Intrinsics.checkNotNullExpressionValue(valueText, "toString(...)");
                } else {
                    // Non-array values use their own toString; a null value throws
                    // NullPointerException here.
                    valueText = value.toString();
                }
                return key + "=" + valueText;
            }
            case 2: {
                DeclarationDescriptor it = (DeclarationDescriptor) p;
                Intrinsics.checkNotNullParameter(it, "it");
                String fqName = DescriptorNames.fqNameOf(it);
                // True when the descriptor's fully qualified name is in FqNames.unsafeClassNames;
                // the boolean is boxed to fit the Object return.
                return CollectionUtils.contains(FqNames.unsafeClassNames, fqName);
            }
            case 3: {
                DeclarationDescriptor it = (DeclarationDescriptor) p;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean unsafe;
                // Same test as case 2 but only for a FunctionDeclaration; any other descriptor
                // gives false without its name being looked up.
                if (it instanceof FunctionDeclaration) {
                    String fqName = DescriptorNames.fqNameOf(it);
                    if (CollectionUtils.contains(FqNames.unsafeClassNames, fqName)) {
                        unsafe = true;
                    } else {
                        unsafe = false;
                    }
                } else {
                    unsafe = false;
                }
                return unsafe;
            }
            case 4: {
                Class it = (Class) p;
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 4 and 5 wrap the same Class argument in two different reference types.
                return new ClassRef(it);
            }
            case 5: {
                Class it = (Class) p;
                Intrinsics.checkNotNullParameter(it, "it");
                return new ClassLoaderRef(it);
            }
            case 6: {
                KotlinType simpleKotlinType = (SimpleKotlinType) p;
                Intrinsics.checkNotNull(simpleKotlinType);
                // True only when the type's constructor is a ClassTypeConstructor; checkNotNull
                // throws first on a null argument.
                return simpleKotlinType.getConstructor() instanceof ClassTypeConstructor;
            }
            case 7:
                // Cases 7 to 9 only check that the FunctionDeclaration is non-null and return null
                // rather than Unit.
                Intrinsics.checkNotNullParameter((FunctionDeclaration) p, "$this$null");
                return null;
            case 8:
                Intrinsics.checkNotNullParameter((FunctionDeclaration) p, "$this$null");
                return null;
            case 9:
                Intrinsics.checkNotNullParameter((FunctionDeclaration) p, "$this$null");
                return null;
            case 10: {
                DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) p;
                Intrinsics.checkNotNullParameter(declarationDescriptor, "it");
                return KotlinHelpers.getFqNameSafe(declarationDescriptor);
            }
            case 11: {
                AnnotationDescriptor it = (AnnotationDescriptor) p;
                Intrinsics.checkNotNullParameter(it, "it");
                return CollectionUtils.getAnnotationArguments(it);
            }
            case 12: {
                Map.Entry entry = (Map.Entry) p;
                Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Builds the text from the key and " : ", then appends the value. Only Object[]
                // values are expanded; unlike case 1, primitive arrays are appended as their
                // default array text.
                StringBuilder newBuilder = ErrorLogs.newBuilder(key, " : ");
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    Intrinsics.checkNotNullExpressionValue(value, "toString(this)");
                }
                return newBuilder.append(value).toString();
            }
            case 13: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // Cases 13 to 23 change an OptionsBuilder in place and return Unit; they differ
                // only in which setters run and in what order. This one calls reset and then sets
                // the empty annotation filter.
                withOptions.reset();
                withOptions.setAnnotationFilter(EmptySets.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                withOptions.reset();
                withOptions.setAnnotationFilter(EmptySets.INSTANCE);
                // Case 13's steps followed by setIncludeDefaults.
                withOptions.setIncludeDefaults();
                return Unit.INSTANCE;
            }
            case 15: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // Calls reset and sets nothing else.
                withOptions.reset();
                return Unit.INSTANCE;
            }
            case 16: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // There is no reset here, so earlier settings on the builder stay unless these
                // calls replace them: empty annotation filter, all modifiers, and synthesis filter
                // ONLY_NON_SYNTHESIZED.
                withOptions.setAnnotationFilter(EmptySets.INSTANCE);
                withOptions.setModifiers(Modifiers.ALL);
                withOptions.setSynthesisFilter(SynthesisFilterMode.ONLY_NON_SYNTHESIZED);
                return Unit.INSTANCE;
            }
            case 17: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // Clears the modifiers before setting Modifiers.NONE, then allows all annotations.
                withOptions.clearModifiers();
                withOptions.setModifiers(Modifiers.NONE);
                withOptions.setAnnotationFilter(RenderOptions.ANNOTATIONS_ALL);
                return Unit.INSTANCE;
            }
            case 18: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // Cases 18 and 19 change only the annotation filter, to none and to all
                // respectively.
                withOptions.setAnnotationFilter(RenderOptions.ANNOTATIONS_NONE);
                return Unit.INSTANCE;
            }
            case 19: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                withOptions.setAnnotationFilter(RenderOptions.ANNOTATIONS_ALL);
                return Unit.INSTANCE;
            }
            case 20: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // Calls setVerbose and then allows all annotations.
                withOptions.setVerbose();
                withOptions.setAnnotationFilter(RenderOptions.ANNOTATIONS_ALL);
                return Unit.INSTANCE;
            }
            case 21: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // The widest setup: it calls reset and then runs eight setters in turn, among them
                // all modifiers, synthesis filter NONE, parameter names and included defaults.
                withOptions.reset();
                withOptions.setAnnotationFilter(EmptySets.INSTANCE);
                withOptions.setModifiers(Modifiers.ALL);
                withOptions.setNormalized();
                withOptions.setSynthesisFilter(SynthesisFilterMode.NONE);
                withOptions.setParameterNames();
                withOptions.setReceiverAnnotations();
                withOptions.setIncludeDefaults();
                withOptions.setTypeNormalization();
                return Unit.INSTANCE;
            }
            case 22: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                withOptions.setModifiers(Modifiers.ALL);
                // Case 16 without the annotation filter change.
                withOptions.setSynthesisFilter(SynthesisFilterMode.ONLY_NON_SYNTHESIZED);
                return Unit.INSTANCE;
            }
            case 23: {
                OptionsBuilder withOptions = (OptionsBuilder) p;
                Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
                // Adds the two reserved names to the current excluded types; SetUtils.plus starts
                // from the existing set, so names already excluded stay excluded.
                withOptions.setExcludedTypes(SetUtils.plus(withOptions.getExcludedTypes(), (Iterable) DbUtil.asIterable(new FqName[]{ReservedNames.EXCLUDED_A, ReservedNames.EXCLUDED_B})));
                return Unit.INSTANCE;
            }
            case 24: {
                ValueParameter it = (ValueParameter) p;
                // Returns the empty string for any argument. Unlike its neighbours it makes no
                // null check, so null is accepted.
                return "";
            }
            case 25: {
                KotlinType it = (KotlinType) p;
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 25 and 27 return the type unchanged after a null check.
                return it;
            }
            case 26:
                Intrinsics.checkNotNullParameter((ValueParameter) p, "it");
                // Renders every parameter as "..." whatever it holds.
                return "...";
            case 27: {
                KotlinType it = (KotlinType) p;
                Intrinsics.checkNotNullParameter(it, "it");
                return it;
            }
            case 28: {
                Candidate it = (Candidate) p;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.render();
            }
            default:
                // p must be a TypedValueParameter, and its type is returned with no null check.
                return ((TypedValueParameter) (ValueParameter) p).getType();
        }
    }
}
