/*
 * Gson model for the results object of an artist search response. It holds the artist matches, the
 * attribute block, the query block and three paging values, each bound to its JSON key by
 * @SerializedName. Gson fills the fields by reflection, so the accessors exist for callers only.
 */
package app.beer.data_lastfm.SearchArtist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {
    @SerializedName("artistmatches")
    @Expose
    private Artistmatches artistmatches;
    /**
     * The JSON key starts with @, so the field needs an explicit name.
     */
    @SerializedName("@attr")
    @Expose
    private Attr attr;
    /**
     * Keys with the opensearch: prefix contain a colon and cannot be field names. The counts stay
     * strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("opensearch:itemsPerPage")
    @Expose
    private String opensearchItemsPerPage;
    @SerializedName("opensearch:Query")
    @Expose
    private OpensearchQuery opensearchQuery;
    @SerializedName("opensearch:startIndex")
    @Expose
    private String opensearchStartIndex;
    @SerializedName("opensearch:totalResults")
    @Expose
    private String opensearchTotalResults;

    public Artistmatches getArtistmatches() {
        return this.artistmatches;
    }

    public Attr getAttr() {
        return this.attr;
    }

    public String getOpensearchItemsPerPage() {
        return this.opensearchItemsPerPage;
    }

    public OpensearchQuery getOpensearchQuery() {
        return this.opensearchQuery;
    }

    public String getOpensearchStartIndex() {
        return this.opensearchStartIndex;
    }

    public String getOpensearchTotalResults() {
        return this.opensearchTotalResults;
    }

    public void setArtistmatches(Artistmatches artistmatches) {
        this.artistmatches = artistmatches;
    }

    public void setAttr(Attr attr) {
        this.attr = attr;
    }

    public void setOpensearchItemsPerPage(String opensearchItemsPerPage) {
        this.opensearchItemsPerPage = opensearchItemsPerPage;
    }

    public void setOpensearchQuery(OpensearchQuery opensearchQuery) {
        this.opensearchQuery = opensearchQuery;
    }

    public void setOpensearchStartIndex(String opensearchStartIndex) {
        this.opensearchStartIndex = opensearchStartIndex;
    }

    public void setOpensearchTotalResults(String opensearchTotalResults) {
        this.opensearchTotalResults = opensearchTotalResults;
    }
}
