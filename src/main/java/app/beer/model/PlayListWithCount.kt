/*
 * Holds PlayList's fields plus track_count; fId defaults to 0 when omitted.
 */
package app.beer.model

data class PlayListWithCount(
        val fId:Long=0,
        var playlist_name:String
        ,var playlist_type:Int
        ,var track_count:Int)
{
    val id get() = fId
    val type get() = playlist_type
    val trackCount get() = track_count
    val name get() = playlist_name
}
