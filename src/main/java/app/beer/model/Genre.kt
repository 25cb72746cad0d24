/*
 * Mutable genre record pairing a name and picture link with deezer-prefixed id, name, picture
 * sizes and type.
 */
package app.beer.model

data class Genre (
    var fId               : Int = 0,
    var genre_name        : String? = null,
    var genre_picture_link: String? = null,
    var deezer_id         : Int? = null,
    var deezer_name       : String? = null,
    var picture           : String? = null,
    var pictureSmall      : String? = null,
    var pictureMedium     : String? = null,
    var pictureBig        : String? = null,
    var pictureXl         : String? = null,
    var type              : String? = null
)
