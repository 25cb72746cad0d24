/*
 * Looks up the annotations attribute of an attribute map and falls back to
 * PlatformConverters.EMPTY when there is none. The static initializer runs once per class load. It
 * builds a one-element property-reference array and a key whose id comes from the shared key
 * registry, using the title of the AnnotationsAttribute class. Every lookup then uses that same
 * id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnnotationsAttributeKt {
    public static final Holder[] properties;
    public static final AttributeKey annotationsAttributeKey;

    /**
     * A missing entry and an entry whose value is null both end at EMPTY.
     */
    public static final AnnotationDescriptor getAnnotationsAttribute(AttributeClassMap attributeClassMap) {
        Intrinsics.checkNotNullParameter(attributeClassMap, "<this>");
        Holder holder = properties[0];
        AttributeKey attributeKey = annotationsAttributeKey;
        attributeKey.getClass();
        Intrinsics.checkNotNullParameter(holder, "property");
        // The lookup goes by the key's numeric id, and the hit is cast to AnnotationsAttribute.
        AnnotationsAttribute annotationsAttribute = (AnnotationsAttribute) attributeClassMap.attributes.get(attributeKey.id);
        if (annotationsAttribute != null) {
            AnnotationDescriptor annotationDescriptor = annotationsAttribute.value;
            if (annotationDescriptor != null) {
                return annotationDescriptor;
            }
        }
        return PlatformConverters.EMPTY;
    }

    static {
        ReflectionFactory reflectionFactory = Reflection.factory;
        properties = new Holder[]{reflectionFactory.property1(new PropertyRef(
                reflectionFactory.getOrCreateKotlinPackage(AnnotationsAttributeKt.class, "descriptors"),
                "annotationsAttribute",
                "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"))};
        ObjectPairHolder keyRegistry = AttributeClassMap.keyRegistry;
        KClassRef kClass = reflectionFactory.getOrCreateKotlinClass(AnnotationsAttribute.class);
        keyRegistry.getClass();
        Object unused = AttributeKey.DEFAULT;
        String title = kClass.getTitle();
        // A null class title makes checkNotNull throw, which fails class initialization.
        Intrinsics.checkNotNull(title);
        // The key id depends on the registry, so the same class title gives the same id each time
        // this initializer runs.
        annotationsAttributeKey = new AttributeKey(keyRegistry.getId(title));
    }
}
