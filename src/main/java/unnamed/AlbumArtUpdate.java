/*
 * Coroutine body that handles one media file identified by sourceId and fileName. It first runs a
 * check query and does nothing when that returns true; otherwise it writes the tag values held in
 * the Ref fields to the file row and stops if zero rows changed. Colours come from a palette of
 * the decoded artwork, with resource colours as fallbacks, and go into the new album row. Album,
 * artist and album-artist rows are each inserted or, when the insert returns −1, looked up by
 * name, and the file is pointed at them. Album and artist links also queue background work through
 * WorkManager.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.impl.model.WorkSpec;

import app.beer.R;
import app.beer.dao.AppDatabase;
import app.beer.model.Album;
import app.beer.model.AlbumArtist;
import app.beer.model.Artist;
import app.beer.model.IdPair;
import app.beer.service.NewDiscogsFetchWork;
import app.beer.service.NewFetchAlbumArt;
import app.beer.service.PlayerService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AlbumArtUpdate extends SuspendLambda implements AsyncInvokeFunction {
    public final PlayerService playerService;
    public final int sourceId;
    /**
     * Each Ref field is a holder whose value is read at run time and cast: strings for the tags,
     * Integer for the track number, byte[] for the artwork. coverRef.value may be overwritten
     * below.
     */
    public final ColorHolder titleRef;
    public final ColorHolder artistRef;
    public final ColorHolder albumRef;
    public final ColorHolder coverRef;
    public final ColorHolder trackRef;
    public final ColorHolder yearRef;
    public final String fileName;
    public final ColorHolder trackNumberRef;
    public final int index;
    public final Integer discNumber;
    public final Integer totalDiscs;
    public final ColorHolder artworkRef;

    public AlbumArtUpdate(
            PlayerService playerService,
            int sourceId,
            ColorHolder titleRef,
            ColorHolder artistRef,
            ColorHolder albumRef,
            ColorHolder coverRef,
            ColorHolder trackRef,
            ColorHolder yearRef,
            String fileName,
            ColorHolder trackNumberRef,
            int index,
            Integer discNumber,
            Integer totalDiscs,
            ColorHolder artworkRef,
            Continuation completion) {
        super(2, completion);
        this.playerService = playerService;
        this.sourceId = sourceId;
        this.titleRef = titleRef;
        this.artistRef = artistRef;
        this.albumRef = albumRef;
        this.coverRef = coverRef;
        this.trackRef = trackRef;
        this.yearRef = yearRef;
        this.fileName = fileName;
        this.trackNumberRef = trackNumberRef;
        this.index = index;
        this.discNumber = discNumber;
        this.totalDiscs = totalDiscs;
        this.artworkRef = artworkRef;
    }

    /**
     * Builds a fresh instance with the same captured values and the given completion; value is not
     * used.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AlbumArtUpdate(this.playerService, this.sourceId, this.titleRef, this.artistRef, this.albumRef, this.coverRef, this.trackRef, this.yearRef, this.fileName, this.trackNumberRef, this.index, this.discNumber, this.totalDiscs, this.artworkRef, completion);
    }

    @Override
    public final Object invokeWith(Object p1, Object p2) {
        // Always returns Unit, not the value of invokeSuspend. p1 must be a CoroutineScope2 and p2
        // a Continuation, or the casts throw ClassCastException.
        AlbumArtUpdate update = (AlbumArtUpdate) this.create((CoroutineScope2) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlayerService playerService = this.playerService;
        FileDao fileDao = KeyBuilder.fileDao(playerService.database);
        int sourceId = this.sourceId;
        MediaQueryTask queryTask = new MediaQueryTask(sourceId, 20);
        // The whole update runs only when this read query, built from sourceId and 20, returns
        // false; true leaves everything untouched and returns Unit.
        if (!(Boolean) CursorColumns.executeQuery(fileDao.database, true, false, queryTask)) {
            AppDatabase database = playerService.database;
            Intrinsics.checkNotNull(database);
            FileDao updateDao = database.fileDao();
            Integer updateId;
            // A null DAO skips the tag write and leaves updateId null, which the check below still
            // lets through.
            if (updateDao != null) {
                String title = (String) this.titleRef.value;
                String artist = (String) this.artistRef.value;
                String album = (String) this.albumRef.value;
                String albumArtist = (String) this.coverRef.value;
                String track = (String) this.trackRef.value;
                String year = (String) this.yearRef.value;
                Integer trackNumber = (Integer) this.trackNumberRef.value;
                // coverRef's value, read into albumArtist, is still the caller's value here. The
                // fallback to the artist happens only later, so a missing album artist is written
                // to the file as null.
                UpdateFileTagsQuery updateQuery = new UpdateFileTagsQuery(
                        artist, title, album, albumArtist, null, null, null, track, 0L, year, this.fileName, trackNumber, this.sourceId);
                int updated = ((Number) CursorColumns.executeQuery(updateDao.database, false, true, updateQuery)).intValue();
                updateId = new Integer(updated);
            } else {
                updateId = null;
            }

            Logger2 logger = LogHolder.logger;
            logger.begin("Entry update ID: ");
            logger.log(String.valueOf(updateId));
            // Continues when the update count is non-zero or unknown (null); a count of 0 ends the
            // work with no album, artist or colour changes.
            if (updateId == null || updateId.intValue() != 0) {
                // Fallback colours are white title text, black body text and a grey background;
                // each resource lookup is passed through checkNotNull before use.
                Resources resources = playerService.getResources();
                Integer white;
                if (resources != null) {
                    white = new Integer(resources.getColor(R.color.white));
                } else {
                    white = null;
                }
                Intrinsics.checkNotNull(white);
                int titleColor = white;

                Resources resources1 = playerService.getResources();
                Integer black;
                if (resources1 != null) {
                    black = new Integer(resources1.getColor(R.color.black));
                } else {
                    black = null;
                }
                Intrinsics.checkNotNull(black);
                int bodyColor = black;

                Resources resources2 = playerService.getResources();
                Integer gray;
                if (resources2 != null) {
                    gray = new Integer(resources2.getColor(R.color.colorGray));
                } else {
                    gray = null;
                }
                Intrinsics.checkNotNull(gray);
                int backgroundColor = gray;

                long paletteStart = System.currentTimeMillis();
                Object artwork = this.artworkRef.value;
                int lightVibrant;
                int lightMuted;
                int darkVibrant;
                int darkMuted;
                int muted;
                int dominant;
                if (artwork != null) {
                    byte[] bytes = (byte[]) artwork;
                    // Decodes with the service's decodeOptions; bytes that do not decode give
                    // null, and all colours then keep the grey fallbacks.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, playerService.decodeOptions);
                    if (bitmap != null) {
                        Palette palette = new PaletteBuilder(bitmap).build();
                        // Every palette lookup falls back to the grey background colour when the
                        // palette has no colour for that target.
                        int vibrant = palette.colorFor(PaletteTarget.VIBRANT, backgroundColor);
                        lightVibrant = palette.colorFor(PaletteTarget.LIGHT_VIBRANT, backgroundColor);
                        darkVibrant = palette.colorFor(PaletteTarget.DARK_VIBRANT, backgroundColor);
                        muted = palette.colorFor(PaletteTarget.MUTED, backgroundColor);
                        PaletteTarget darkMutedTarget = PaletteTarget.DARK_MUTED;
                        darkMuted = palette.colorFor(darkMutedTarget, backgroundColor);
                        dominant = palette.getDominantColor(backgroundColor);
                        lightMuted = palette.colorFor(PaletteTarget.LIGHT_MUTED, backgroundColor);
                        // Both the title and body text colours are read from the dark-muted swatch
                        // after populate() fills its text colours; with no such swatch they stay
                        // white and black.
                        PaletteSwatch titleSwatch = palette.getSwatch(darkMutedTarget);
                        if (titleSwatch != null) {
                            titleSwatch.populate();
                            titleColor = titleSwatch.titleTextColor;
                        }
                        PaletteSwatch bodySwatch = palette.getSwatch(darkMutedTarget);
                        if (bodySwatch != null) {
                            bodySwatch.populate();
                            bodyColor = bodySwatch.bodyTextColor;
                        }
                        // The vibrant colour replaces grey as backgroundColor, the album's first
                        // colour value. It is assigned last so the lookups above still use grey as
                        // their fallback.
                        backgroundColor = vibrant;
                    } else {
                        // No decodable artwork: all six palette colours equal the grey background,
                        // and the text colours stay white and black.
                        darkVibrant = backgroundColor;
                        darkMuted = darkVibrant;
                        lightVibrant = darkMuted;
                        lightMuted = lightVibrant;
                        muted = lightMuted;
                        dominant = muted;
                    }
                } else {
                    darkVibrant = backgroundColor;
                    darkMuted = darkVibrant;
                    lightVibrant = darkMuted;
                    lightMuted = lightVibrant;
                    muted = lightMuted;
                    dominant = muted;
                }

                long paletteEnd = System.currentTimeMillis();
                logger.begin("Palette ms: ");
                // Logs the palette time in milliseconds together with index.
                logger.logElapsed(paletteEnd - paletteStart + ", index " + this.index);
                // The album artist falls back to the track artist. This writes into the holder
                // object itself, so whoever else holds coverRef sees it. Every later use here,
                // including the album and album-artist rows and their lookups, gets the artist
                // name.
                if (this.coverRef.value == null) {
                    this.coverRef.value = this.artistRef.value;
                }

                AppDatabase albumDatabase = playerService.database;
                Intrinsics.checkNotNull(albumDatabase);
                FileDao albumDao = albumDatabase.fileDao();
                Long albumId;
                if (albumDao != null) {
                    // Insert-or-get of the album row, carrying artist, album, album artist, disc
                    // values, year and the nine colours. −100 is also the value getSecond() is
                    // compared against when an existing album is found below.
                    albumId = albumDao.getAlbumRowId(new Album(
                            0,
                            (String) this.artistRef.value,
                            (String) this.albumRef.value,
                            (String) this.coverRef.value,
                            -100,
                            this.discNumber,
                            this.totalDiscs,
                            (String) this.yearRef.value,
                            new Integer(backgroundColor),
                            new Integer(darkVibrant),
                            new Integer(lightVibrant),
                            new Integer(lightMuted),
                            new Integer(darkMuted),
                            new Integer(muted),
                            new Integer(dominant),
                            new Integer(titleColor),
                            new Integer(bodyColor),
                            null,
                            null,
                            null,
                            null,
                            null,
                            4063232,
                            null));
                } else {
                    albumId = null;
                }

                AppDatabase artistDatabase = playerService.database;
                Intrinsics.checkNotNull(artistDatabase);
                FileDao artistDao = artistDatabase.fileDao();
                Long artistId;
                if (artistDao != null) {
                    // Artist row with the track artist name and sourceId; its returned id decides
                    // the artist branch below.
                    artistId = artistDao.getArtistRowId(new Artist(
                            0,
                            (String) this.artistRef.value,
                            this.sourceId,
                            this.discNumber,
                            this.totalDiscs,
                            (String) this.yearRef.value,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            524224,
                            null));
                } else {
                    artistId = null;
                }

                AppDatabase albumArtistDatabase = playerService.database;
                Intrinsics.checkNotNull(albumArtistDatabase);
                FileDao albumArtistDao = albumArtistDatabase.fileDao();
                Long albumArtistId;
                if (albumArtistDao != null) {
                    AlbumArtist albumArtist = new AlbumArtist(
                            0,
                            (String) this.coverRef.value,
                            this.sourceId,
                            this.discNumber,
                            this.totalDiscs,
                            (String) this.yearRef.value,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            262080,
                            null);
                    // The album-artist row goes through DaoAction with code 12 as a write query,
                    // and its result is cast to Long as the row id.
                    DaoAction action = new DaoAction(albumArtistDao, 12, albumArtist);
                    albumArtistId = (Long) CursorColumns.executeQuery(albumArtistDao.database, false, true, action);
                } else {
                    albumArtistId = null;
                }

                Integer totalDiscs = this.totalDiscs;
                // Album link. Any result other than −1, including null when there was no DAO, sets
                // the file's album id (kind 0) and queues album art work. −1 switches to a lookup
                // of the existing album.
                if (albumId == null || albumId.longValue() != -1L) {
                    FileDao dao = KeyBuilder.fileDao(playerService.database);
                    Integer albumKey;
                    if (albumId != null) {
                        // The row id is narrowed to int, which keeps only its low 32 bits.
                        albumKey = new Integer((int) albumId.longValue());
                    } else {
                        albumKey = null;
                    }
                    Number albumNumber = albumId;
                    FileIdUpdater updater = new FileIdUpdater(albumKey, sourceId, 0);
                    ((Number) CursorColumns.executeQuery(dao.database, false, true, updater)).intValue();
                    ArrayList list = new ArrayList<>();
                    // With a null album id the list stays empty, and the work below is still
                    // queued with an empty id array.
                    if (albumNumber != null) {
                        Strings.addToList(list, (int) albumNumber.longValue());
                    }
                    LinkedHashMap map = new LinkedHashMap<>();
                    // Work input: tags_fileid set to 1 and tags_id_array holding the encoded album
                    // ids.
                    map.put("tags_fileid", 1);
                    map.put("tags_id_array", TagEncoder.encode(CollectionCopier.copyList(list)));
                    DataMap data = new DataMap(map);
                    BuildersKt.prepareData(data);
                    int flags = NetworkRequest2.DEFAULT_FLAGS;
                    NetworkType notRequired = NetworkType.NOT_REQUIRED;
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    NetworkType connected = NetworkType.CONNECTED;
                    NetworkRequest2 request = new NetworkRequest2(null);
                    Set triggerSet = CollectionCopier.copySet(triggers);
                    // Requires a connected network; the remaining boolean flags are all false.
                    Constraints constraints = new Constraints(request, connected, false, false, false, false, -1L, -1L, triggerSet);
                    WorkRequestBuilder builder = new WorkRequestBuilder(NewFetchAlbumArt.class);
                    // Tag albumfetchservice groups these requests. A plain enqueue adds a separate
                    // request on every run.
                    builder.addTag("albumfetchservice");
                    WorkSpec workSpec = (WorkSpec) builder.workSpec;
                    workSpec.input = data;
                    workSpec.constraints = constraints;
                    WorkRequest workRequest = builder.build();
                    Context applicationContext = playerService.getApplicationContext();
                    Intrinsics.checkValue(applicationContext, "getApplicationContext(...)");
                    WorkManagerHelper.getInstance(applicationContext).enqueue(workRequest);
                } else {
                    FileDao dao = KeyBuilder.fileDao(playerService.database);
                    Object albumValue = this.albumRef.value;
                    Intrinsics.checkNotNull(albumValue);
                    String albumName = (String) albumValue;
                    String albumArtistName = (String) this.coverRef.value;
                    Intrinsics.checkNotNull(totalDiscs);
                    // Finds the existing album by the totalDiscs value, the album name and the
                    // album artist name. The album name and totalDiscs must be present; the artist
                    // name has already had the fallback applied.
                    IdPair existing = dao.findAlbum(totalDiscs, albumName, albumArtistName);
                    AppDatabase existingDatabase = playerService.database;
                    if (existingDatabase != null) {
                        FileDao existingDao = existingDatabase.fileDao();
                        if (existingDao != null) {
                            Integer existingKey;
                            if (existing != null) {
                                existingKey = new Integer(existing.getFirst());
                            } else {
                                existingKey = null;
                            }
                            // Points the file at the found album, or passes a null key when none
                            // matched.
                            FileIdUpdater updater = new FileIdUpdater(existingKey, sourceId, 0);
                            ResultUtils.consume(((Number) CursorColumns.executeQuery(existingDao.database, false, true, updater)).intValue());
                        }
                    }
                    // Queues the same album art work for the existing album only when its
                    // getSecond() value is −100; otherwise no fetch is queued.
                    if (existing != null && existing.getSecond() == -100) {
                        ArrayList list = new ArrayList<>();
                        list.add(new Integer(existing.getFirst()));
                        if (list.size() > 0) {
                            LinkedHashMap map = new LinkedHashMap<>();
                            map.put("tags_fileid", 1);
                            map.put("tags_id_array", TagEncoder.encode(CollectionCopier.copyList(list)));
                            DataMap data = new DataMap(map);
                            BuildersKt.prepareData(data);
                            int flags = NetworkRequest2.DEFAULT_FLAGS;
                            NetworkType notRequired = NetworkType.NOT_REQUIRED;
                            LinkedHashSet triggers = new LinkedHashSet<>();
                            NetworkType connected = NetworkType.CONNECTED;
                            NetworkRequest2 request = new NetworkRequest2(null);
                            Set triggerSet = CollectionCopier.copySet(triggers);
                            Constraints constraints = new Constraints(request, connected, false, false, false, false, -1L, -1L, triggerSet);
                            WorkRequestBuilder builder = new WorkRequestBuilder(NewFetchAlbumArt.class);
                            builder.addTag("albumfetchservice");
                            WorkSpec workSpec = (WorkSpec) builder.workSpec;
                            workSpec.input = data;
                            workSpec.constraints = constraints;
                            WorkRequest workRequest = builder.build();
                            Context applicationContext = playerService.getApplicationContext();
                            Intrinsics.checkValue(applicationContext, "getApplicationContext(...)");
                            WorkManagerHelper.getInstance(applicationContext).enqueue(workRequest);
                        }
                    }
                }

                // Declared here so the album-artist block can use it; both artist branches set it
                // to null first.
                Integer albumArtistKey;
                // Artist link, kind 2. A new or null id sets the file's artist key, which passes
                // through checkNotNull first, and then artist fetch work is queued.
                if (artistId == null || artistId.longValue() != -1L) {
                    FileDao dao = KeyBuilder.fileDao(playerService.database);
                    Integer artistKey;
                    if (artistId != null) {
                        artistKey = new Integer((int) artistId.longValue());
                    } else {
                        artistKey = null;
                    }
                    Intrinsics.checkNotNull(artistKey);
                    FileIdUpdater updater = new FileIdUpdater(artistKey, sourceId, 2);
                    ((Number) CursorColumns.executeQuery(dao.database, false, true, updater)).intValue();
                    int flags = NetworkRequest2.DEFAULT_FLAGS;
                    NetworkType notRequired = NetworkType.NOT_REQUIRED;
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    NetworkType connected = NetworkType.CONNECTED;
                    albumArtistKey = null;
                    NetworkRequest2 request = new NetworkRequest2(null);
                    Set triggerSet = CollectionCopier.copySet(triggers);
                    Constraints constraints = new Constraints(request, connected, false, false, false, false, -1L, -1L, triggerSet);
                    WorkRequestBuilder builder = new WorkRequestBuilder(NewDiscogsFetchWork.class);
                    builder.addTag("artistsfetch");
                    ((WorkSpec) builder.workSpec).constraints = constraints;
                    WorkRequest workRequest = builder.build();
                    Context applicationContext = playerService.getApplicationContext();
                    Intrinsics.checkValue(applicationContext, "getApplicationContext(...)");
                    // Unique work named artistsfetch with KEEP: while one such request is pending
                    // or running, this one is dropped, so many files do not pile up artist
                    // fetches. It carries no input data.
                    WorkManagerHelper.getInstance(applicationContext).enqueueUnique("artistsfetch", ExistingWorkPolicy.KEEP, workRequest);
                } else {
                    albumArtistKey = null;
                    FileDao dao = KeyBuilder.fileDao(playerService.database);
                    Object artistValue = this.artistRef.value;
                    Intrinsics.checkNotNull(artistValue);
                    String artistName = (String) artistValue;
                    Intrinsics.checkNotNull(totalDiscs);
                    int total = totalDiscs;
                    // On −1, looks up the existing artist by name and the totalDiscs value with
                    // query code 3. It links the file to that artist, or to a null key when
                    // nothing matches.
                    DaoQueryAction query = new DaoQueryAction(artistName, total, 3);
                    IdPair existing = (IdPair) CursorColumns.executeQuery(dao.database, true, false, query);
                    FileDao updateDao2 = KeyBuilder.fileDao(playerService.database);
                    Integer existingKey;
                    if (existing != null) {
                        existingKey = new Integer(existing.getFirst());
                    } else {
                        existingKey = null;
                    }
                    FileIdUpdater updater = new FileIdUpdater(existingKey, sourceId, 2);
                    ResultUtils.consume(((Number) CursorColumns.executeQuery(updateDao2.database, false, true, updater)).intValue());
                }

                // Album-artist link, kind 1, follows the same insert-or-lookup rule but queues no
                // work.
                if (albumArtistId == null || albumArtistId.longValue() != -1L) {
                    FileDao dao = KeyBuilder.fileDao(playerService.database);
                    if (albumArtistId != null) {
                        albumArtistKey = new Integer((int) albumArtistId.longValue());
                    }
                    Intrinsics.checkNotNull(albumArtistKey);
                    FileIdUpdater updater = new FileIdUpdater(albumArtistKey, sourceId, 1);
                    ((Number) CursorColumns.executeQuery(dao.database, false, true, updater)).intValue();
                } else {
                    FileDao dao = KeyBuilder.fileDao(playerService.database);
                    Object albumArtistValue = this.coverRef.value;
                    Intrinsics.checkNotNull(albumArtistValue);
                    String albumArtistName = (String) albumArtistValue;
                    Intrinsics.checkNotNull(totalDiscs);
                    int total = totalDiscs;
                    // The lookup uses query code 2 with the album artist name; when nothing
                    // matches, the key stays null from above.
                    DaoQueryAction query = new DaoQueryAction(albumArtistName, total, 2);
                    IdPair existing = (IdPair) CursorColumns.executeQuery(dao.database, true, false, query);
                    FileDao updateDao2 = KeyBuilder.fileDao(playerService.database);
                    if (existing != null) {
                        albumArtistKey = new Integer(existing.getFirst());
                    }
                    FileIdUpdater updater = new FileIdUpdater(albumArtistKey, sourceId, 1);
                    ((Number) CursorColumns.executeQuery(updateDao2.database, false, true, updater)).intValue();
                }
            }
        }
        // Returns Unit on every path; the early exits above only skip the writes.
        return Unit.INSTANCE;
    }
}
