/*
 * Pairs a class with a holder. equals compares only the clazz fields, through q10.b, and hashCode
 * uses only the class's own hash, so the holder never affects either. getClassFilePath builds a
 * name ending in .class from the class name.
 */
package unnamed;

public final class ClassKey {

    public final Class clazz;

    public final ah holder;


    public ClassKey(Class clazz, ah holder) {
        this.clazz=clazz;
        this.holder=holder;
    }


    public final String getClassFilePath() {
        return oX0.j1(this.clazz.getName(), '.', '/').concat(".class");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassKey && q10.b(this.clazz, ((ClassKey) obj).clazz);
    }

    @Override
    public final int hashCode() {
        return this.clazz.hashCode();
    }

    @Override
    public final String toString() {
        return ClassKey.class.getName() + ": " + this.clazz;
    }

}
