/*
 * Orders Artist objects by the name string that ArtistGridFragment.artistNameOrEmpty returns, with
 * the direction chosen by mode. Modes 0 and 2 sort ascending. Mode 1 and every other value sort
 * descending by swapping the two names before comparing.
 */
package unnamed;

import app.beer.model.Artist;

import java.util.Comparator;

public final class ArtistComparator implements Comparator<Artist> {
    public final int mode;
    public final ArtistGridFragment fragment;

    /**
     * The fragment is dereferenced on every compare, so a null fragment makes compare throw
     * NullPointerException.
     */
    public ArtistComparator(ArtistGridFragment artistGridFragment, int mode) {
        this.mode = mode;
        this.fragment = artistGridFragment;
    }

    @Override
    public final int compare(Artist artist, Artist artist2) {
        // Names compare with String.compareTo, which is case-sensitive. For example, "Abba"
        // against "Beatles" gives a negative result in mode 0 and a positive one in mode 1.
        switch (this.mode) {
            case 0:
                ArtistGridFragment artistGridFragment = this.fragment;
                String strArtistNameOrEmpty = ArtistGridFragment.artistNameOrEmpty(artist);
                // This call's only effect is to throw NullPointerException when the fragment is
                // null; artistNameOrEmpty itself is static.
                artistGridFragment.getClass();
                return kotlin.comparisons.ComparisonsKt.compareValues(strArtistNameOrEmpty, ArtistGridFragment.artistNameOrEmpty(artist2));
            case 1:
                ArtistGridFragment artistGridFragment2 = this.fragment;
                String strArtistNameOrEmpty2 = ArtistGridFragment.artistNameOrEmpty(artist2);
                artistGridFragment2.getClass();
                return kotlin.comparisons.ComparisonsKt.compareValues(strArtistNameOrEmpty2, ArtistGridFragment.artistNameOrEmpty(artist));
            case 2:
                ArtistGridFragment artistGridFragment3 = this.fragment;
                String strArtistNameOrEmpty3 = ArtistGridFragment.artistNameOrEmpty(artist);
                artistGridFragment3.getClass();
                return kotlin.comparisons.ComparisonsKt.compareValues(strArtistNameOrEmpty3, ArtistGridFragment.artistNameOrEmpty(artist2));
            // Any mode other than 0, 1 or 2 falls here and behaves exactly like mode 1.
            default:
                ArtistGridFragment artistGridFragment4 = this.fragment;
                String strArtistNameOrEmpty4 = ArtistGridFragment.artistNameOrEmpty(artist2);
                artistGridFragment4.getClass();
                return kotlin.comparisons.ComparisonsKt.compareValues(strArtistNameOrEmpty4, ArtistGridFragment.artistNameOrEmpty(artist));
        }
    }
}
