/*
 * Maps a personal account JSON object that shares most keys with FullBuisnessAccount. It adds
 * profile_photo_url, reads root_info as a PersonalRootInfo rather than RootInfo, and has no team
 * or team_member_id fields. All values start as null.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.beer.model.dropbox.RootInfo as PersonalRootInfo

class FullPersonalAccount {

    @SerializedName("account_id")
    @Expose
    var accountId: String? = null
    @SerializedName("account_type")
    @Expose
    var accountType: AccountType? = null
    @SerializedName("country")
    @Expose
    var country: String? = null
    @SerializedName("disabled")
    @Expose
    var disabled: Boolean? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("email_verified")
    @Expose
    var emailVerified: Boolean? = null
    @SerializedName("is_paired")
    @Expose
    var isPaired: Boolean? = null
    @SerializedName("locale")
    @Expose
    var locale: String? = null
    @SerializedName("name")
    @Expose
    var name: Name? = null
    /**
     * Holds the URL text as received; nothing here checks or fetches it.
     */
    @SerializedName("profile_photo_url")
    @Expose
    var profilePhotoUrl: String? = null
    @SerializedName("referral_link")
    @Expose
    var referralLink: String? = null
    /**
     * Gson fills this private field straight from root_info by reflection, independent of
     * getRootInfo and setRootInfo.
     */
    @SerializedName("root_info")
    @Expose
    private var rootInfo: PersonalRootInfo? = null

    // The root info accessors do not expose the stored value.
    fun getRootInfo(): PersonalRootInfo? = null

    fun setRootInfo(rootInfo: PersonalRootInfo?) {}

}
