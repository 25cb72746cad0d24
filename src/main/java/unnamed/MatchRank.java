/*
 * Scores one candidate against match options and orders candidates by those scores. The
 * constructor derives every field once from the candidate's params: bit flags, the first query
 * entry that matches, flag and host scores, and an extra text score. compareRank feeds these
 * fields in a fixed sequence into a ComparisonChain, and the first nonzero step decides the order.
 * rank is 1 only when the bit test on i3 passes and at least one match signal holds.
 */
package unnamed;

import java.util.Comparator;

public final class MatchRank extends MatchBase implements Comparable {
    public final boolean flagC;
    public final boolean hasFlagA;
    public final boolean hasFlagB;
    public final int matchCount;
    public final int matchExtra;
    public final int matchIndex;
    public final int matchOffset;
    public final int matchScore;
    public final int rank;
    public final boolean sameLocale;

    public MatchRank(int i, ParamsSource paramsSource, int i2, MatchOptions matchOptions, int i3, String str, String str2) {
        super(i, paramsSource, i2);
        // Both sameLocale and rank come from bit tests on i3.
        this.sameLocale = BitUtils.hasBit(i3, false);
        int flags = this.params.flags;
        matchOptions.getClass();
        this.hasFlagA = (flags & 1) != 0;
        this.hasFlagB = (flags & 2) != 0;
        ArrayImmutableList queryList = matchOptions.queryList;
        ArrayImmutableList arrayImmutableList;
        // An explicit str2 replaces the queries. An empty queryList is replaced by a one-item list
        // built from "".
        if (str2 != null) {
            arrayImmutableList = DefaultColor.of(str2);
        } else if (queryList.isEmpty()) {
            arrayImmutableList = DefaultColor.of("");
        } else {
            arrayImmutableList = queryList;
        }
        // first query entry with a positive score, or MAX_VALUE/0 when none matches
        int i4 = 0;
        int i5;
        while (true) {
            if (i4 >= arrayImmutableList.size()) {
                i5 = 0;
                i4 = Integer.MAX_VALUE;
                break;
            }
            i5 = MatchRules.scoreText(this.params, (String) arrayImmutableList.get(i4), false);
            if (i5 > 0) {
                break;
            }
            i4++;
        }
        // For example, with queries ["a", "b"] where "a" scores 0 and "b" scores 3, matchIndex is
        // 1 and matchCount is 3.
        this.matchIndex = i4;
        this.matchCount = i5;
        // The mask 1088 reaches scoreFlags only when str2 is given, while flagC tests the same
        // mask either way.
        this.matchScore = MatchRules.scoreFlags(this.params.extraFlags, str2 != null ? 1088 : 0);
        this.flagC = (this.params.extraFlags & 1088) != 0;
        this.matchOffset = MatchRules.scoreHost(this.params, matchOptions.host);
        // The third argument to scoreText is true only when str has no marker.
        this.matchExtra = MatchRules.scoreText(this.params, str, MatchRules.findMarker(str) == null);
        // The two empty-queryList tests use the original queryList, not the substituted list, so a
        // non-null str2 does not count as a query here.
        boolean z = this.matchCount > 0 || (queryList.isEmpty() && this.matchScore > 0) || (queryList.isEmpty() && this.matchOffset != Integer.MAX_VALUE) || this.hasFlagA || (this.hasFlagB && this.matchExtra > 0);
        this.rank = (BitUtils.hasBit(i3, matchOptions.strict) && z) ? 1 : 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareRank((MatchRank) obj);
    }

    @Override
    public final int getRank() {
        return this.rank;
    }

    @Override
    public final boolean isSameGroup(MatchBase pb) {
        MatchRank nb = (MatchRank) pb;
        return false;
    }

    /**
     * Order of steps: sameLocale with false first, matchIndex and matchOffset reversed so that a
     * smaller value counts as greater, then matchCount, matchScore, hasFlagA with false first,
     * hasFlagB, and matchExtra. For example, with matchIndex 0 against 2 and sameLocale equal, the
     * reversed compare gives a positive result, so this candidate compares greater.
     */
    public final int compareRank(MatchRank nb) {
        ComparisonChain chain = ComparisonChain.ACTIVE.compareFalseFirst(this.sameLocale, nb.sameLocale);
        Integer index = this.matchIndex;
        Integer otherIndex = nb.matchIndex;
        Comparator natural = NaturalOrder.INSTANCE;
        natural.getClass();
        Comparator reverse = ReverseNaturalOrder.INSTANCE;
        ComparisonChain chain1 = chain.compare(index, otherIndex, reverse);
        int count = this.matchCount;
        ComparisonChain chain2 = chain1.compare(count, nb.matchCount);
        int score = this.matchScore;
        // The order for hasFlagB, and whether flagC is compared at all, depend only on this
        // candidate's matchCount and matchScore, not on the other candidate's.
        ComparisonChain chain3 = chain2.compare(score, nb.matchScore)
                .compare(this.matchOffset, nb.matchOffset, reverse)
                .compareFalseFirst(this.hasFlagA, nb.hasFlagA)
                .compare(this.hasFlagB, nb.hasFlagB, count != 0 ? reverse : natural)
                .compare(this.matchExtra, nb.matchExtra);
        return (score == 0 ? chain3.compareTrueFirst(this.flagC, nb.flagC) : chain3).result();
    }
}
