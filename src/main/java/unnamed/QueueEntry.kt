package unnamed

/** An entry of a track queue that MenuActivityViewModel keeps as its current and previous entry. */
class QueueEntry
