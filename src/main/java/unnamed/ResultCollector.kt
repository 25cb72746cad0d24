package unnamed

/**
 * Returns Nothing: it either keeps collecting or throws.
 */
suspend fun resultCollector(source: cX0, collector: YP): Nothing {
    source.b(rQ(ZH0(), collector, 8))
    // Collection is not expected to end
    throw bt(8)
}
