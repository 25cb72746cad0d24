/*
 * Holds an fqName, a source element resolved from an optional Java annotation owner, and a type
 * kept in a LazyType delegate built over the storage manager. PROPERTIES holds the property
 * reference for "type" that getType passes along with the delegate to read the value. The
 * constructor also records the first annotation of the owner as annotationOwner.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class LazyTypeDescriptor implements Annotations, LazyClassifier {
   public static final Holder[] PROPERTIES;
   public final AnnotationOwner annotationOwner;
   public final DescriptorFactory source;
   public final LazyType type$delegate;
   public final Filter2 fqName;

   static {
      ReflectionFactory factory = Reflection.factory;
      ClassReference owner = factory.getOrCreateKotlinClass(LazyTypeDescriptor.class);
      PROPERTIES = new Holder[]{factory.property1(new PropertyReference1Impl(owner, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
   }

   public LazyTypeDescriptor(ResolverContext c, JavaAnnotationOwner owner, Filter2 fqName) {
      Intrinsics.checkNotNullParameter(c, "c");
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      this.fqName = fqName;
      ComponentContext components = (ComponentContext) c.components;
      DescriptorFactory source;
      // Without an owner the source is NO_SOURCE and annotationOwner stays null.
      if (owner != null) {
         source = components.resolver.resolve(owner);
      } else {
         source = DescriptorFactory.NO_SOURCE;
      }

      this.source = source;
      StorageManager storage = components.storage;
      // computeType is handed to LazyType together with the storage manager and read back only
      // through getType.
      ComputeAction computeType = new ComputeAction(c, 7, this);
      storage.getClass();
      this.type$delegate = new LazyType(storage, computeType, 0);
      AnnotationOwner firstAnnotation;
      if (owner != null) {
         firstAnnotation = (AnnotationOwner) CollectionUtils.firstOrNull(owner.annotations());
      } else {
         firstAnnotation = null;
      }

      this.annotationOwner = firstAnnotation;
   }

   public final Filter2 getFqName() {
      return this.fqName;
   }

   public Map getAnnotationArguments() {
      return DriveCountMessage.EMPTY;
   }

   public final DescriptorFactory getSource() {
      return this.source;
   }

   public final KotlinType getType() {
      return (SimpleType) LazyUtils.getValue(this.type$delegate, PROPERTIES[0]);
   }
}
