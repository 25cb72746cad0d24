/*
 * Computes one of three reflection results for an owner, selected by mode. Mode 0 maps the
 * enum-constant members by name. Mode 1 lists the Java class's declared nested classes after a
 * filter and a transform. Every other mode combines the owner's first and second results. Each
 * call to invoke recomputes its result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectionSupplier extends FunctionBase implements Supplier {
    public final ReflectionOwner owner;
    public final int mode;

    public ReflectionSupplier(ReflectionOwner owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Keeps only the members that are enum constants.
                Iterable iterable = (Iterable) this.owner.classInfo.getMembers();
                ArrayList list = new ArrayList();
                for (Object obj : iterable) {
                    if (((Info) obj).member.isEnumConstant()) {
                        list.add(obj);
                    }
                }
                // The map capacity comes from the filtered list size and is raised to at least 16.
                int j = MapsKt.mapCapacity(IterableUtils.collectionSizeOrDefault(list, 10));
                if (j < 16) {
                    j = 16;
                }
                // LinkedHashMap keeps the members' iteration order. If two members share a name,
                // the later value replaces the earlier one, but the key keeps its first position.
                Map linkedHashMap = new LinkedHashMap(j);
                for (Object obj : list) {
                    linkedHashMap.put(((Info) obj).getName(), obj);
                }
                return linkedHashMap;
            }
            case 1: {
                // getDeclaredClasses returns the member classes declared directly by this class,
                // including private ones, and does not return inherited ones.
                Class[] declaredClasses = this.owner.classInfo.javaClass.getDeclaredClasses();
                Intrinsics.checkNotNullExpressionValue(declaredClasses, "getDeclaredClasses(...)");
                // The sequence is filtered with ReflectionPredicate.FILTER, mapped with TRANSFORM
                // and collected into a list.
                ItemCursor sequence = ArrayUtils.asSequence(declaredClasses);
                ReflectionPredicate predicate = ReflectionPredicate.FILTER;
                return CollectionUtils.asList((Iterable) (Collection) SequenceUtils.toList(
                        SequenceUtils.map(new FilteredSequence(sequence, false, predicate), ReflectionPredicate.TRANSFORM)));
            }
            default:
                return SetUtils.combine(this.owner.first(), this.owner.second());
        }
    }
}
