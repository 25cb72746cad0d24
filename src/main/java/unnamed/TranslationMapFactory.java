/*
 * Lazily builds translation lookup data from a TranslationContext. With kind 0 it returns four
 * registry entries in a fixed order. With any other kind it returns TranslationMaps: a map from
 * each TranslationKey to its target type, a map from source type to target type, and the reverse
 * map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class TranslationMapFactory implements Function0 {
    public final int kind;
    public final TranslationContext context;

    public TranslationMapFactory(TranslationContext translationContext, int i) {
        this.kind = i;
        this.context = translationContext;
    }

    @Override
    public final Object invoke() {
        TranslationContext translationContext = this.context;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries;
                // an entry the registry lacks goes into the list as whatever lookup returns.
                return Arrays.asList(new TranslationEntry[]{translationContext.getRegistry().lookup(TranslationNames.first), translationContext.getRegistry().lookup(TranslationNames.second), translationContext.getRegistry().lookup(TranslationNames.third), translationContext.getRegistry().lookup(TranslationNames.fourth)});
            default:
                EnumMap enumMap = new EnumMap(TranslationKey.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                TranslationKey[] values = TranslationKey.values();
                int length = values.length;
                // Walks every TranslationKey constant in declaration order and resolves both its
                // source name and its target name to types through the context.
                while (i < length) {
                    TranslationKey translationKey = values[i];
                    String b = translationKey.sourceName.asString();
                    if (b == null) {
                        TranslationContext.reportNull(47);
                        // After reportNull records the problem, throw null raises a
                        // NullPointerException, so one missing name or type stops the whole build.
                        throw null;
                    }
                    TranslationKind kind = translationKey.targetName;
                    TranslationType type = translationContext.resolve(b).getType();
                    if (type == null) {
                        TranslationContext.reportNull(48);
                        throw null;
                    }
                    String b2 = kind.asString();
                    if (b2 == null) {
                        TranslationContext.reportNull(47);
                        throw null;
                    }
                    TranslationType type2 = translationContext.resolve(b2).getType();
                    if (type2 == null) {
                        TranslationContext.reportNull(48);
                        throw null;
                    }
                    ((AbstractMap) enumMap).put(translationKey, type2);
                    // If two keys resolve to the same source type or the same target type, the
                    // later key's pair overwrites the earlier one in these hash maps. The EnumMap
                    // still keeps one entry per key.
                    hashMap.put(type, type2);
                    hashMap2.put(type2, type);
                    i++;
                }
                return new TranslationMaps(enumMap, hashMap, hashMap2);
        }
    }
}
