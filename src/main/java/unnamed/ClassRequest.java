/*
 * An immutable-style key pairing a class identifier with a list of type parameters; equals and
 * hashCode both use the two fields, so instances can serve as map keys.
 */
package unnamed;

import java.util.List;

public final class ClassRequest {
    public final ClassIdentifier classId;
    public final List typeParameters;

    public ClassRequest(ClassIdentifier classId, List typeParameters) {
        // Only classId is null-checked here, but hashCode dereferences typeParameters, so it needs
        // a non-null list.
        CoreUtils.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.typeParameters = typeParameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassRequest)) {
            return false;
        }
        ClassRequest classRequest = (ClassRequest) obj;
        if (!CoreUtils.areEqual(this.classId, classRequest.classId) || !CoreUtils.areEqual(this.typeParameters, classRequest.typeParameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the classId hash plus the list hash, which is consistent with
        // equals comparing both fields.
        return this.typeParameters.hashCode() + (this.classId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClassRequest(classId=");
        sb.append(this.classId);
        sb.append(", typeParametersCount=");
        // The string form of the whole list is appended after this label.
        sb.append(this.typeParameters);
        sb.append(')');
        return sb.toString();
    }
}
