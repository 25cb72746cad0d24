/*
 * Immutable navigation entry with an icon, a title and a color that defaults to null.
 */
package app.beer.model

data class NavigationItemModel(
  val  icon: Int,
  val  title: String, val colorRes: Int? = null)
