/*
 * Turns a set of NamePair entries into one string at construction and keeps that string together
 * with its TaggedDelegate owner.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class PairSetSerializer {
    public final String serialized;
    public final TaggedDelegate owner;

    public PairSetSerializer(Set set, TaggedDelegate owner) {
        this.serialized = serialize(set);
        this.owner = owner;
    }

    // Joins the pairs as "first/second", separated by spaces
    public static String serialize(Set set) {
        // For example, pairs (a,b) and (c,d) give "a/b c/d", in the set's iteration order. An
        // empty set gives an empty string, and a null set throws when iterated.
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            NamePair pair = (NamePair) it.next();
            sb.append(pair.first);
            sb.append('/');
            sb.append(pair.second);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
