/*
 * Names a queue; queueId defaults to 0 and createdAt to construction time.
 */
package app.beer.model

data class QueueEntity(
    val queueId: Long = 0,
    var queueName: String,
    val createdAt: Long = System.currentTimeMillis()
)
