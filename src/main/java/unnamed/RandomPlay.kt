package unnamed

/** RandomButton's states in click order: shuffle off or on. */
enum class RandomPlay { OFF, ON }
