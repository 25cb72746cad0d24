/*
 * Data holder for a playlist's id, name and type.
 */
package app.beer.model

data class PlayList(
        val fId:Long=0,
        var playlist_name:String
        ,var playlist_type:Int) {

    /**
     * Lets callers pass only name and type positionally, with fId fixed at 0.
     */
    constructor(

            playlist_name:String
            ,playlist_type:Int):this(0,playlist_name,playlist_type)

}
