/*
 * Kinds a directory can be classed as by its contents.
 */
package app.beer.model

enum class DirectoryType {
    UNKNOWN,
    ALBUM,
    YEAR,
    FOLDER,
    MIXED,
    EMPTY
}
