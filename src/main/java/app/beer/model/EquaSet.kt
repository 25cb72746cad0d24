/*
 * Groups seven nullable integer values, each null until set.
 */
package app.beer.model

data class EquaSet (
    var ison: Int? = null,
    var f0: Int? = null,
    var f1: Int? = null,
    var f2: Int? = null,
    var f3: Int? = null,
    var f4: Int? = null,
    var f5: Int? = null
)
