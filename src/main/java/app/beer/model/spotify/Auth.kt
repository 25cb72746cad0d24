package app.beer.model.spotify

import com.google.gson.annotations.SerializedName

/**
 * Reply of get_access_token: the bearer token for the search calls.
 */
data class Auth(
    @SerializedName("accessToken")
    var accessToken: String? = null
)
