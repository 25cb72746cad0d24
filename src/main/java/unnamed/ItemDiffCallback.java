/*
 * Supplies DiffUtil item callbacks for many RecyclerView item types, with one kind number, fixed
 * at construction, choosing the item type and the comparison rules in both methods. For most kinds
 * areItemsTheSame matches entries by an id, key or name and areContentsTheSame defers to equals;
 * kinds 10, 11, 12 and 18 compare chosen fields instead, and kind 0 never matches. Each branch
 * casts both arguments to its type, so one instance must only be given items of that type.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import app.beer.deezer.AlbumPackage.AlbumDatum;
import app.beer.deezer.AlbumSearch.DatumSimple;
import app.beer.deezer.ArtistSearch.ArtistDatum;
import app.beer.deezer.Playlist.PlaylistDatum;
import app.beer.deezer.TrackInfo.TrackDatum;
import app.beer.model.Album;
import app.beer.model.Artist;
import app.beer.model.FileViewModel;
import app.beer.model.Genre;
import app.beer.model.GenresStat;
import app.beer.model.PlayListWithCount;
import app.beer.model.SearchResults;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Extends the raw DiffUtil.ItemCallback, so arguments arrive as Object and each case casts them;
 * items of a type other than the kind expects throw ClassCastException, while null passes the cast
 * and reaches the null checks.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * No constant exists for kinds 10 to 25, which need the public constructor. Kinds 1, 2 and 3
     * behave identically in both methods, as do kinds 4 and 7 and kinds 5 and 8.
     */
    public static final ItemDiffCallback ALBUM_NEVER_SAME = new ItemDiffCallback(0);
    public static final ItemDiffCallback ALBUM_EQUALITY = new ItemDiffCallback(1);
    public static final ItemDiffCallback ALBUM_ID_ONLY = new ItemDiffCallback(2);
    public static final ItemDiffCallback ALBUM_ID_ONLY_ALT = new ItemDiffCallback(3);
    public static final ItemDiffCallback ARTIST_ID = new ItemDiffCallback(4);
    public static final ItemDiffCallback PLAYLIST_ID = new ItemDiffCallback(5);
    public static final ItemDiffCallback SIMPLE_ID = new ItemDiffCallback(6);
    public static final ItemDiffCallback ARTIST_EQUALITY = new ItemDiffCallback(7);
    public static final ItemDiffCallback PLAYLIST_EQUALITY = new ItemDiffCallback(8);
    public static final ItemDiffCallback TRACK_ID = new ItemDiffCallback(9);

    /**
     * Read on every call by both switches and never changed after construction.
     */
    public final int kind;

    /**
     * Any int is accepted: a value outside 0 to 25 selects the default branches, which treat both
     * items as FileViewModel.
     */
    public ItemDiffCallback(final int kind) {
        this.kind = kind;
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched, to decide whether
     * the row must be rebound; for most kinds it defers to the item type's own equals.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            // Always false, but DiffUtil never reaches it for kind 0 because areItemsTheSame also
            // returns false; the casts and null checks still throw on a wrong type or a null.
            case 0:
                Intrinsics.checkNotNullParameter((AlbumDatum) oldItem, "oldItem");
                Intrinsics.checkNotNullParameter((AlbumDatum) newItem, "newItem");
                return false;
            // Kinds 1 to 3 share one branch, so matched albums are rebound whenever
            // AlbumDatum.equals reports them unequal, even with the same id.
            case 3:
            case 2:
            case 1:
                AlbumDatum oldItem2 = (AlbumDatum) oldItem;
                AlbumDatum newItem2 = (AlbumDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                return oldItem2.equals(newItem2);
            case 7:
                ArtistDatum oldItem3 = (ArtistDatum) oldItem;
                ArtistDatum newItem3 = (ArtistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return oldItem3.equals(newItem3);
            case 4:
                ArtistDatum oldItem4 = (ArtistDatum) oldItem;
                ArtistDatum newItem4 = (ArtistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                return oldItem4.equals(newItem4);
            case 8:
                PlaylistDatum oldItem5 = (PlaylistDatum) oldItem;
                PlaylistDatum newItem5 = (PlaylistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                return oldItem5.equals(newItem5);
            case 5:
                PlaylistDatum oldItem6 = (PlaylistDatum) oldItem;
                PlaylistDatum newItem6 = (PlaylistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                return oldItem6.equals(newItem6);
            // Track rows are rebound whenever TrackDatum.equals reports a difference, while
            // identity in the other method uses getId.
            case 9:
                TrackDatum oldItem7 = (TrackDatum) oldItem;
                TrackDatum newItem7 = (TrackDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                return oldItem7.equals(newItem7);
            case 6:
                DatumSimple oldItem8 = (DatumSimple) oldItem;
                DatumSimple newItem8 = (DatumSimple) newItem;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                return oldItem8.equals(newItem8);
            // Kinds 13, 14, 16, 24, 25 and the default branch all compare FileViewModel by equals
            // here and by getFId in areItemsTheSame, so they differ only in the number used to
            // pick them.
            case 14:
                FileViewModel oldItem9 = (FileViewModel) oldItem;
                FileViewModel newItem9 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                return oldItem9.equals(newItem9);
            case 13:
                FileViewModel oldItem22 = (FileViewModel) oldItem;
                FileViewModel newItem22 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem22, "oldItem");
                Intrinsics.checkNotNullParameter(newItem22, "newItem");
                return oldItem22.equals(newItem22);
            // Kind 18 ignores FileListItem.equals and compares exactly seven values: the two
            // counts, the progress status, the running flag, and the file name, title and color id
            // of the wrapped model. A change to any other model field leaves the matched row as it
            // is.
            case 18:
                FileListItem oldItem10 = (FileListItem) oldItem;
                FileListItem newItem10 = (FileListItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                // Intrinsics.areEqual is null-safe, so two null counts or statuses compare equal.
                // The model fields are read only once these four match, and the old model must
                // then be non-null or getFile_name throws.
                if (Intrinsics.areEqual(oldItem10.detectedFilesCount, newItem10.detectedFilesCount) && Intrinsics.areEqual(oldItem10.totalFilesCount, newItem10.totalFilesCount) && Intrinsics.areEqual(oldItem10.workProgressStatus, newItem10.workProgressStatus) && oldItem10.workRunning == newItem10.workRunning) {
                    FileViewModel fileViewModel = oldItem10.model;
                    String fileName = fileViewModel.getFile_name();
                    FileViewModel fileViewModel2 = newItem10.model;
                    // Example: same counts, status and running flag but a new title gives false,
                    // so the row keeps its identity and is rebound.
                    if (Intrinsics.areEqual(fileName, fileViewModel2.getFile_name()) && Intrinsics.areEqual(fileViewModel.getMTitle(), fileViewModel2.getMTitle()) && Intrinsics.areEqual(fileViewModel.getColor_id(), fileViewModel2.getColor_id())) {
                        return true;
                    }
                }
                return false;
            case 24:
                FileViewModel oldItem11 = (FileViewModel) oldItem;
                FileViewModel newItem11 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem11, "oldItem");
                Intrinsics.checkNotNullParameter(newItem11, "newItem");
                return oldItem11.equals(newItem11);
            case 25:
                FileViewModel oldItem12 = (FileViewModel) oldItem;
                FileViewModel newItem12 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem12, "oldItem");
                Intrinsics.checkNotNullParameter(newItem12, "newItem");
                return oldItem12.equals(newItem12);
            // DownloadLinkItem uses equals here and also for identity, so both methods always agree for
            // this kind.
            case 17:
                DownloadLinkItem oldItem23 = (DownloadLinkItem) oldItem;
                DownloadLinkItem newItem23 = (DownloadLinkItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem23, "oldItem");
                Intrinsics.checkNotNullParameter(newItem23, "newItem");
                return oldItem23.equals(newItem23);
            case 16:
                FileViewModel oldItem13 = (FileViewModel) oldItem;
                FileViewModel newItem13 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem13, "oldItem");
                Intrinsics.checkNotNullParameter(newItem13, "newItem");
                return oldItem13.equals(newItem13);
            // Image contents use ImageItem.equals, while identity uses getKey.
            case 15:
                ImageItem oldItem14 = (ImageItem) oldItem;
                ImageItem newItem14 = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem14, "oldItem");
                Intrinsics.checkNotNullParameter(newItem14, "newItem");
                return oldItem14.equals(newItem14);
            // Kinds 10 and 12 compute equals only to log it through Timber; the returned result
            // comes from comparing id and four fields one by one. With no null checks in this
            // branch, a null item throws NullPointerException on the first dereference.
            case 12:
            case 10:
                ListItem oldItem15 = (ListItem) oldItem;
                ListItem newItem15 = (ListItem) newItem;
                boolean b = oldItem15.equals(newItem15);
                Timber.Forest logger = Timber.Forest;
                // Timber.tag applies only to the next logging call, so it has to stay directly
                // before logger.d.
                logger.tag("areContentsTheSame -- ");
                logger.d(String.valueOf(b));
                // Example: two items with id 7 and equal title, detail and payload but a different
                // extra give false, so DiffUtil rebinds the row.
                return oldItem15.id == newItem15.id && Intrinsics.areEqual(oldItem15.title, newItem15.title) && Intrinsics.areEqual(oldItem15.detail, newItem15.detail) && Intrinsics.areEqual(oldItem15.payload, newItem15.payload) && Intrinsics.areEqual(oldItem15.extra, newItem15.extra);
            // Kind 11 compares SearchResults field by field, namely fId, title, album, artist and
            // duration, with no null checks, so a null item throws NullPointerException.
            case 11:
                SearchResults oldItem24 = (SearchResults) oldItem;
                SearchResults newItem24 = (SearchResults) newItem;
                oldItem24.equals(newItem24);
                return oldItem24.getFId() == newItem24.getFId() && Intrinsics.areEqual(oldItem24.getTitle(), newItem24.getTitle()) && Intrinsics.areEqual(oldItem24.getAlbum(), newItem24.getAlbum()) && Intrinsics.areEqual(oldItem24.getArtist(), newItem24.getArtist()) && Intrinsics.areEqual(oldItem24.getDuration(), newItem24.getDuration());
            // Kinds 19 to 23 (Album, Artist, GenresStat, Genre and PlayListWithCount) compare
            // contents with their own equals.
            case 22:
                Genre oldItem16 = (Genre) oldItem;
                Genre newItem16 = (Genre) newItem;
                Intrinsics.checkNotNullParameter(oldItem16, "oldItem");
                Intrinsics.checkNotNullParameter(newItem16, "newItem");
                return oldItem16.equals(newItem16);
            case 21:
                GenresStat oldItem17 = (GenresStat) oldItem;
                GenresStat newItem17 = (GenresStat) newItem;
                Intrinsics.checkNotNullParameter(oldItem17, "oldItem");
                Intrinsics.checkNotNullParameter(newItem17, "newItem");
                return oldItem17.equals(newItem17);
            case 20:
                Artist oldItem18 = (Artist) oldItem;
                Artist newItem18 = (Artist) newItem;
                Intrinsics.checkNotNullParameter(oldItem18, "oldItem");
                Intrinsics.checkNotNullParameter(newItem18, "newItem");
                return oldItem18.equals(newItem18);
            case 19:
                Album oldItem19 = (Album) oldItem;
                Album newItem19 = (Album) newItem;
                Intrinsics.checkNotNullParameter(oldItem19, "oldItem");
                Intrinsics.checkNotNullParameter(newItem19, "newItem");
                return oldItem19.equals(newItem19);
            case 23:
                PlayListWithCount oldItem20 = (PlayListWithCount) oldItem;
                PlayListWithCount newItem20 = (PlayListWithCount) newItem;
                Intrinsics.checkNotNullParameter(oldItem20, "oldItem");
                Intrinsics.checkNotNullParameter(newItem20, "newItem");
                return oldItem20.equals(newItem20);
            default:
                FileViewModel oldItem21 = (FileViewModel) oldItem;
                FileViewModel newItem21 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem21, "oldItem");
                Intrinsics.checkNotNullParameter(newItem21, "newItem");
                return oldItem21.equals(newItem21);
        }
    }

    /**
     * DiffUtil calls this first for each candidate pair; true means the two are one entry, which
     * lets DiffUtil detect moves and then ask areContentsTheSame, while false makes it treat them
     * as a removal plus an insertion.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            // Returning false for every pair means DiffUtil never matches old and new albums, so
            // an update removes every old row and inserts every new one, and nothing is seen as
            // moved or changed.
            case 0:
                Intrinsics.checkNotNullParameter((AlbumDatum) oldItem, "oldItem");
                Intrinsics.checkNotNullParameter((AlbumDatum) newItem, "newItem");
                return false;
            case 2:
            case 3:
            case 1:
                AlbumDatum oldItem2 = (AlbumDatum) oldItem;
                AlbumDatum newItem2 = (AlbumDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Album identity is getId under null-safe Intrinsics.areEqual: ids 5 and 5 match,
                // and two null ids also count as the same item.
                return Intrinsics.areEqual(oldItem2.getId(), newItem2.getId());
            // The artist, playlist, track and simple-datum kinds below follow the same getId rule,
            // including the match between two null ids.
            case 7:
                ArtistDatum oldItem3 = (ArtistDatum) oldItem;
                ArtistDatum newItem3 = (ArtistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return Intrinsics.areEqual(oldItem3.getId(), newItem3.getId());
            case 4:
                ArtistDatum oldItem4 = (ArtistDatum) oldItem;
                ArtistDatum newItem4 = (ArtistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem4, "oldItem");
                Intrinsics.checkNotNullParameter(newItem4, "newItem");
                return Intrinsics.areEqual(oldItem4.getId(), newItem4.getId());
            case 8:
                PlaylistDatum oldItem5 = (PlaylistDatum) oldItem;
                PlaylistDatum newItem5 = (PlaylistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem5, "oldItem");
                Intrinsics.checkNotNullParameter(newItem5, "newItem");
                return Intrinsics.areEqual(oldItem5.getId(), newItem5.getId());
            case 5:
                PlaylistDatum oldItem6 = (PlaylistDatum) oldItem;
                PlaylistDatum newItem6 = (PlaylistDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem6, "oldItem");
                Intrinsics.checkNotNullParameter(newItem6, "newItem");
                return Intrinsics.areEqual(oldItem6.getId(), newItem6.getId());
            case 9:
                TrackDatum oldItem7 = (TrackDatum) oldItem;
                TrackDatum newItem7 = (TrackDatum) newItem;
                Intrinsics.checkNotNullParameter(oldItem7, "oldItem");
                Intrinsics.checkNotNullParameter(newItem7, "newItem");
                return Intrinsics.areEqual(oldItem7.getId(), newItem7.getId());
            case 6:
                DatumSimple oldItem8 = (DatumSimple) oldItem;
                DatumSimple newItem8 = (DatumSimple) newItem;
                Intrinsics.checkNotNullParameter(oldItem8, "oldItem");
                Intrinsics.checkNotNullParameter(newItem8, "newItem");
                return Intrinsics.areEqual(oldItem8.getId(), newItem8.getId());
            // Identity is full equality, so a download link item with any edited field counts as a
            // different entry, not as the same one changed.
            case 17:
                DownloadLinkItem oldItem9 = (DownloadLinkItem) oldItem;
                DownloadLinkItem newItem9 = (DownloadLinkItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem9, "oldItem");
                Intrinsics.checkNotNullParameter(newItem9, "newItem");
                return oldItem9.equals(newItem9);
            // FileListItem identity is getId alone, so progress changes keep the row matched and
            // are caught by the seven-value check in areContentsTheSame.
            case 18:
                FileListItem oldItem10 = (FileListItem) oldItem;
                FileListItem newItem10 = (FileListItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem10, "oldItem");
                Intrinsics.checkNotNullParameter(newItem10, "newItem");
                return oldItem10.getId() == newItem10.getId();
            // Identity for kinds 10 and 12 is the id field; the flag is logged with a one-time
            // Timber tag and the same comparison is returned.
            case 10:
            case 12:
                ListItem oldItem11 = (ListItem) oldItem;
                ListItem newItem11 = (ListItem) newItem;
                boolean sameId = oldItem11.id == newItem11.id;
                Timber.Forest logger = Timber.Forest;
                logger.tag("areItemsTheSame -- ");
                logger.d(String.valueOf(sameId));
                return oldItem11.id == newItem11.id;
            // Search results are matched by getFId alone, with no null checks.
            case 11:
                SearchResults oldItem12 = (SearchResults) oldItem;
                SearchResults newItem12 = (SearchResults) newItem;
                return oldItem12.getFId() == newItem12.getFId();
            // The FileViewModel kinds and the default branch match items by getFId, so a file
            // whose other fields change keeps its row and only its contents are compared.
            case 13:
                FileViewModel oldItem13 = (FileViewModel) oldItem;
                FileViewModel newItem13 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem13, "oldItem");
                Intrinsics.checkNotNullParameter(newItem13, "newItem");
                return oldItem13.getFId() == newItem13.getFId();
            case 14:
                FileViewModel oldItem14 = (FileViewModel) oldItem;
                FileViewModel newItem14 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem14, "oldItem");
                Intrinsics.checkNotNullParameter(newItem14, "newItem");
                return oldItem14.getFId() == newItem14.getFId();
            case 16:
                FileViewModel oldItem15 = (FileViewModel) oldItem;
                FileViewModel newItem15 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem15, "oldItem");
                Intrinsics.checkNotNullParameter(newItem15, "newItem");
                return oldItem15.getFId() == newItem15.getFId();
            case 25:
                FileViewModel oldItem16 = (FileViewModel) oldItem;
                FileViewModel newItem16 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem16, "oldItem");
                Intrinsics.checkNotNullParameter(newItem16, "newItem");
                return oldItem16.getFId() == newItem16.getFId();
            case 24:
                FileViewModel oldItem17 = (FileViewModel) oldItem;
                FileViewModel newItem17 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem17, "oldItem");
                Intrinsics.checkNotNullParameter(newItem17, "newItem");
                return oldItem17.getFId() == newItem17.getFId();
            // Images match by getKey under null-safe areEqual, so two images with null keys count
            // as the same item.
            case 15:
                ImageItem oldItem18 = (ImageItem) oldItem;
                ImageItem newItem18 = (ImageItem) newItem;
                Intrinsics.checkNotNullParameter(oldItem18, "oldItem");
                Intrinsics.checkNotNullParameter(newItem18, "newItem");
                return Intrinsics.areEqual(oldItem18.getKey(), newItem18.getKey());
            // Artist, Album, Genre and PlayListWithCount match by getFId here, while
            // areContentsTheSame uses their equals.
            case 20:
                Artist oldItem19 = (Artist) oldItem;
                Artist newItem19 = (Artist) newItem;
                Intrinsics.checkNotNullParameter(oldItem19, "oldItem");
                Intrinsics.checkNotNullParameter(newItem19, "newItem");
                return oldItem19.getFId() == newItem19.getFId();
            case 19:
                Album oldItem20 = (Album) oldItem;
                Album newItem20 = (Album) newItem;
                Intrinsics.checkNotNullParameter(oldItem20, "oldItem");
                Intrinsics.checkNotNullParameter(newItem20, "newItem");
                return oldItem20.getFId() == newItem20.getFId();
            // Genre statistics are matched by genre name, and two null names also match; a renamed
            // genre therefore shows up as one removal and one insertion.
            case 21:
                GenresStat oldItem21 = (GenresStat) oldItem;
                GenresStat newItem21 = (GenresStat) newItem;
                Intrinsics.checkNotNullParameter(oldItem21, "oldItem");
                Intrinsics.checkNotNullParameter(newItem21, "newItem");
                return Intrinsics.areEqual(oldItem21.getGenre_name(), newItem21.getGenre_name());
            case 22:
                Genre oldItem22 = (Genre) oldItem;
                Genre newItem22 = (Genre) newItem;
                Intrinsics.checkNotNullParameter(oldItem22, "oldItem");
                Intrinsics.checkNotNullParameter(newItem22, "newItem");
                return oldItem22.getFId() == newItem22.getFId();
            case 23:
                PlayListWithCount oldItem23 = (PlayListWithCount) oldItem;
                PlayListWithCount newItem23 = (PlayListWithCount) newItem;
                Intrinsics.checkNotNullParameter(oldItem23, "oldItem");
                Intrinsics.checkNotNullParameter(newItem23, "newItem");
                return oldItem23.getFId() == newItem23.getFId();
            default:
                FileViewModel oldItem24 = (FileViewModel) oldItem;
                FileViewModel newItem24 = (FileViewModel) newItem;
                Intrinsics.checkNotNullParameter(oldItem24, "oldItem");
                Intrinsics.checkNotNullParameter(newItem24, "newItem");
                return oldItem24.getFId() == newItem24.getFId();
        }
    }
}
