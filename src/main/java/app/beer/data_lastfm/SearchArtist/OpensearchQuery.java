/*
 * Gson model for the query block of an artist search response. It binds four string members by
 * their JSON names and has plain getters and setters.
 */
package app.beer.data_lastfm.SearchArtist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpensearchQuery {
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("searchTerms")
    @Expose
    private String searchTerms;
    @SerializedName("startPage")
    @Expose
    private String startPage;
    /**
     * The JSON member "#text" is not a legal Java name, so the annotation maps it onto text.
     */
    @SerializedName("#text")
    @Expose
    private String text;

    public String getRole() {
        return this.role;
    }

    public String getSearchTerms() {
        return this.searchTerms;
    }

    public String getStartPage() {
        return this.startPage;
    }

    public String getText() {
        return this.text;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSearchTerms(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    public void setText(String text) {
        this.text = text;
    }
}
