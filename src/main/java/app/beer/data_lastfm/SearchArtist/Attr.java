/*
 * Gson model for the "for" member of a search result's attributes; the field name takes an
 * underscore because for is a Java keyword.
 */
package app.beer.data_lastfm.SearchArtist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attr {
    @SerializedName("for")
    @Expose
    private String _for;

    public String getFor() {
        return this._for;
    }

    public void setFor(String value) {
        this._for = value;
    }
}
