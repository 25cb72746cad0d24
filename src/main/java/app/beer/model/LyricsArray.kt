/*
 * Wraps a list of Lyrics records in the objects property.
 */
package app.beer.model

data class LyricsArray(val objects: List<Lyrics>)
