/*
 * Holds a target id and the id of one of its prerequisites as immutable fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {

    public final String targetId;
    public final String prerequisiteId;

    public Prerequisite(String targetId, String prerequisiteId) {
        // Only prerequisiteId goes through Intrinsics.checkNotNullParameter; targetId is stored unchecked.
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.targetId = targetId;
        this.prerequisiteId = prerequisiteId;
    }

}
