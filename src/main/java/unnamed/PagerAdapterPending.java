/*
 * The part of PagerAdapter for kind 0 (artist pages), moved out word for word: its host
 * (AlbumArtistInfoFragment) is not in the build. It stays out of the build
 * (not-yet-built.txt).
 */
package unnamed;

/**
 * Turns a pager position into a new page fragment for kind 0, filling its arguments from fields of
 * the hosting artist page; playListFrag holds the result until the null check and return.
 */
final class PagerAdapterPending {
// ----
        Fragment playListFrag;
            /**
             * In both pages of kind 0 the host is cast to AlbumArtistInfoFragment, and a host of
             * any other class makes the cast throw ClassCastException before any fragment is made.
             */
            case 0:
                /**
                 * Position 0 creates AlbumArtistFragment2 and position 1 creates
                 * AlbumArtistFragment.
                 */
                switch (i) {
                    // Positions 0 and 1 get the same arguments and differ only in fragment class.
                    case 0: {
                        AlbumArtistInfoFragment albumArtistInfoFragment = (AlbumArtistInfoFragment) this.host;
                        // The host's fields are read once, when the page is built, so the bundle
                        // holds their values at that moment; a later reassignment of a host field
                        // does not reach a page already created.
                        Artist artist = albumArtistInfoFragment.artist;
                        boolean isAlbumArtist = albumArtistInfoFragment.isAlbumArtist;
                        int artistId = albumArtistInfoFragment.artistId;
                        String artistName = albumArtistInfoFragment.artistName;
                        String imageLink = albumArtistInfoFragment.imageLink;
                        String driveName = albumArtistInfoFragment.driveName;
                        Integer driveId = albumArtistInfoFragment.driveId;
                        Integer deezerId = albumArtistInfoFragment.deezerId;
                        String transitionName = albumArtistInfoFragment.transitionName;
                        playListFrag = new AlbumArtistFragment2();
                        Bundle bundle = new Bundle();
                        // artist_id and is_album_artist are primitives and are always written; the
                        // strings go in even when null, so containsKey is true for them whatever
                        // their value.
                        bundle.putInt("artist_id", artistId);
                        bundle.putString("transition_name", transitionName);
                        bundle.putString("artist_name", artistName);
                        bundle.putString("image_link", imageLink);
                        bundle.putString("drive_name", driveName);
                        bundle.putBoolean("is_album_artist", isAlbumArtist);
                        // drive_id, artist and deezer_id are left out of the bundle when the host
                        // value is null.
                        if (driveId != null) {
                            // intValue unboxes only inside the null check, because unboxing a null
                            // Integer would throw NullPointerException.
                            bundle.putInt("drive_id", driveId.intValue());
                        }
                        if (artist != null) {
                            // The Artist is stored as a Parcelable and is read back under the same
                            // key.
                            bundle.putParcelable("artist", artist);
                        }
                        if (deezerId != null) {
                            bundle.putInt("deezer_id", deezerId.intValue());
                        }
                        // Arguments are set on the fresh instance before the pager adds it, since
                        // a fragment that is added and has saved its state refuses new arguments.
                        playListFrag.setArguments(bundle);
                        break;
                    }
                    case 1: {
                        AlbumArtistInfoFragment albumArtistInfoFragment = (AlbumArtistInfoFragment) this.host;
                        Artist artist = albumArtistInfoFragment.artist;
                        boolean isAlbumArtist = albumArtistInfoFragment.isAlbumArtist;
                        int artistId = albumArtistInfoFragment.artistId;
                        String artistName = albumArtistInfoFragment.artistName;
                        String imageLink = albumArtistInfoFragment.imageLink;
                        String driveName = albumArtistInfoFragment.driveName;
                        Integer driveId = albumArtistInfoFragment.driveId;
                        Integer deezerId = albumArtistInfoFragment.deezerId;
                        String transitionName = albumArtistInfoFragment.transitionName;
                        // Fills the same keys as position 0, so a key added to one case has to be
                        // added to the other to keep both pages consistent.
                        playListFrag = new AlbumArtistFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("artist_id", artistId);
                        bundle.putString("transition_name", transitionName);
                        bundle.putString("artist_name", artistName);
                        bundle.putString("image_link", imageLink);
                        bundle.putString("drive_name", driveName);
                        bundle.putBoolean("is_album_artist", isAlbumArtist);
                        if (driveId != null) {
                            bundle.putInt("drive_id", driveId.intValue());
                        }
                        if (artist != null) {
                            bundle.putParcelable("artist", artist);
                        }
                        if (deezerId != null) {
                            bundle.putInt("deezer_id", deezerId.intValue());
                        }
                        playListFrag.setArguments(bundle);
                        break;
                    }
                    default:
                        playListFrag = null;
                        break;
                }
                // Any position other than 0 or 1 leaves null, and the check throws.
                Intrinsics.checkNotNull(playListFrag);
                /**
                 * Each call through either case returns a new instance with its own freshly built
                 * arguments.
                 */
                return playListFrag;

}
