/*
 * Immutable record of a converter together with the source and target classes it is paired with.
 */
package unnamed;

public final class TypePair {
  public final Class sourceType;
  public final Class targetType;
  public final TypeConverter converter;
  public TypePair(Class source, Class target, TypeConverter converter2) {
    this.sourceType = source;
    this.targetType = target;
    this.converter = converter2;
  }
}
