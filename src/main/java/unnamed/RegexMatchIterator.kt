/*
 * Lazily yields the ranges of input that lie between successive matches from MatchSequence's
 * finder, which returns a start and length or null. hasNext and next compute only while the state
 * is unknown, and next resets the state, so each range is produced once.
 */
package unnamed

import java.util.NoSuchElementException

class RegexMatchIterator : Iterator<IntRange> {

    lateinit var matcher: MatchSequence

    constructor(matcher: MatchSequence) {
        this.matcher = matcher
        nextState = -1
        nextIndex  = 0
        nextStart = 0.coerceIn(0, matcher.input.length)
    }

    private var nextState: Int = 0 // -1 for unknown, 0 for done, 1 for continue
    private var matchCount: Int = 0
    private var nextIndex: Int = 0
    private var nextStart: Int = 0
    private var nextItem:IntRange? = null

    private fun calculateNext() {
        // Stop search once the end was reached
        if (nextIndex < 0) {
            nextState  = 0
            nextItem = null
            return
        }

        // Search next occurrence
        val sequence = matcher
        val foundMatch: Pair<Int, Int>?
        val limitReached = sequence.limit > 0 && ++matchCount >= sequence.limit
        when {
            // A search starting at index length is still allowed, so the finder can be tried at
            // the very end.
            !limitReached && nextIndex <= sequence.input.length -> {
                foundMatch = sequence.finder(sequence.input, nextIndex)
            }
            else -> foundMatch = null
        }
        if (foundMatch == null) {
            // No further match: the rest of the input is the last range
            nextItem = nextStart .. matcher.input.lastIndex
            nextIndex = -1
        } else {
            // Found next occurrence
            val (index, length) = foundMatch
            // For "a,b" with a comma match of (1, 1), this gives 0..0 and a next start of 2; the
            // following call then yields 2..2.
            nextItem = nextStart until index
            nextStart = index + length

            // Next search start is moved if the match was empty, or just past the current match otherwise
            nextIndex = nextStart + (if (length == 0) 1 else 0)
        }
        nextState = 1
    }

    public override operator fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        nextState = -1

        return result!!
    }

    public override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }
}
