package unnamed

import java.io.IOException

/** A server answered with a non-success HTTP status. */
class HttpStatusException(message: String, val code: Int, val statusMessage: String) : IOException(message)
