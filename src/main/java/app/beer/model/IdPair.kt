/*
 * General mutable pair of integers, first and second, each defaulting to zero.
 */
package app.beer.model

data class IdPair(var first: Int = 0, var second: Int = 0)
