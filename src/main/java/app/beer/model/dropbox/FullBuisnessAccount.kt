/*
 * Maps an account JSON object holding identity, email, locale, name, root and team data. Nested
 * objects such as Name, AccountType and RootInfo are parsed through their own classes. Every field
 * starts as null, so keys absent from the response leave it null.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import unnamed.Team

class FullBuisnessAccount {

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
    @SerializedName("referral_link")
    @Expose
    var referralLink: String? = null
    @SerializedName("root_info")
    @Expose
    var rootInfo: RootInfo? = null
    /**
     * Gson reads and writes this private field directly by reflection from the team key,
     * independent of getTeam and setTeam below.
     */
    @SerializedName("team")
    @Expose
    private var team: Team? = null

    @SerializedName("team_member_id")
    @Expose
    var teamMemberId: String? = null

    // The team accessors do not expose the stored value.
    fun getTeam(): Team? = null

    fun setTeam(team: Team?) {}

}
