/*
 * Concrete TypeAdapterBase that adds no behaviour; its constructor passes every argument unchanged
 * to the superclass.
 */
package unnamed;

public final class TypeResolvingAdapter extends TypeAdapterBase {
  public TypeResolvingAdapter(TypeResolver resolver, TypeContext typeContext,
      AnnotationSet annotationSet, boolean nullable, int vectorInfo, TypeDeclaration decl) {
    super(resolver, typeContext, annotationSet, nullable, vectorInfo, decl);
  }
}
