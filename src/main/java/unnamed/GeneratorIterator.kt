package unnamed

class GeneratorIterator(private val generator: GeneratedSequence) : Iterator<Any?> {
    /**
     * -2 = initial value not computed yet
     * -1 = next value not computed yet
     *  0 = done
     *  1 = nextValue is ready
     */
    private var state = -2
    private var nextValue: Any? = null

    private fun computeNext() {
        nextValue = when (state) {
            -2 -> generator.initial()
            else -> generator.step(nextValue!!)
        }
        // A null from the generator ends iteration, so null is never yielded as an element.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        // Marks the value consumed; the next hasNext or next steps from it.
        state = -1 // need next
        return result
    }
}
