/*
 * Runs as a coroutine body that brings one file's record up to date and links it to album, artist
 * and album-artist rows. It first rewrites the file's tag columns and stops if no row changed.
 * Otherwise it decodes the embedded artwork bytes into palette colors, falling back to resource
 * colors, then inserts an album, an artist and an album artist. Each insert either yields an id
 * that is linked to the file at once, or -1, in which case the existing row is looked up and
 * linked instead. New or still-marked albums queue an art-fetch job, and a new artist queues a
 * unique artist-fetch job. The AlbumItem holders are shared mutable state, and the track holder
 * may be overwritten with the artist before the inserts read it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of arity two: create copies every captured value into a fresh instance bound to a
 * new completion, and invoke runs that copy's body at once.
 */
public final class UpdateAlbumArtwork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerService service;
    public final int artistId;
    public final AlbumItem album;
    /**
     * Its value is read as a byte array of encoded image data, or null when there is no artwork.
     */
    public final AlbumItem artBytes;
    public final AlbumItem artist;
    public final AlbumItem artistName;
    public final AlbumItem genre;
    /**
     * Used only in the palette timing log line.
     */
    public final int index;
    public final AlbumItem name;
    /**
     * Passed straight through as a plain string to updateFile, unlike the holder-backed values.
     */
    public final String name1;
    public final Integer playCount;
    public final Integer rating;
    public final AlbumItem title;
    public final AlbumItem track;

    public UpdateAlbumArtwork(PlayerService service, int artistId,
                        AlbumItem title, AlbumItem artist, AlbumItem album,
                        AlbumItem track, AlbumItem genre, AlbumItem name,
                        String name1, AlbumItem artistName, int index,
                        Integer playCount, Integer rating, AlbumItem artBytes,
                        Continuation continuation) {
        // The arity 2 given to the superclass matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.service = service;
        this.artistId = artistId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.track = track;
        this.genre = genre;
        this.name = name;
        this.name1 = name1;
        this.artistName = artistName;
        this.index = index;
        this.playCount = playCount;
        this.rating = rating;
        this.artBytes = artBytes;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion differs from this instance.
        return new UpdateAlbumArtwork(this.service, this.artistId,
                this.title, this.artist, this.album,
                this.track, this.genre, this.name,
                this.name1, this.artistName, this.index,
                this.playCount, this.rating, this.artBytes, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is cast but not kept, since create ignores it; the body then starts with Unit
        // as its resume value.
        return ((UpdateAlbumArtwork) create(
                (LaunchScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any database work.
        ResultKt.throwOnFailure(result);

        FileDao albumDao = DaoUtils.fileDao(this.service.database);

        // When the DAO reports this file id should be skipped, the task ends with no writes and no
        // jobs queued.
        if (albumDao.shouldSkipFile(this.artistId)) {
            return Unit.INSTANCE;
        }

        AppDatabase db = this.service.database;
        Intrinsics.checkNotNull(db);
        FileDao albumDao2 = db.getAlbumDao();
        Integer num;
        // If there is no DAO, num stays null and the zero-row check below does not stop
        // processing.
        if (albumDao2 != null) {
            String title = (String) this.title.value;
            String artist = (String) this.artist.value;
            String album = (String) this.album.value;
            String track = (String) this.track.value;
            String genre = (String) this.genre.value;
            String name = (String) this.name.value;
            Integer artistNameValue = (Integer) this.artistName.value;
            // Several columns are written as null or 0L, while artistName.value is read as an
            // Integer rather than a String.
            int affected = albumDao2.updateFile(this.artistId,
                    title, artist, album, track, null,
                    null, null, genre, 0L, name, this.name1, artistNameValue);
            num = new Integer(affected);
        } else {
            num = null;
        }

        Logger2 logger = AppLog.logger;
        logger.setPrefix("Entry update ID: ");
        logger.debug(String.valueOf(num));

        // No row was updated
        if (num != null && num == 0)
            return Unit.INSTANCE;

        // Default palette colors
        PlayerService ps = this.service;
        // Each color is read from a freshly fetched Resources; a null Resources leaves the color
        // null, and checkNotNull then throws.
        Resources res = ps.getResources();
        Integer white = res != null ? res.getColor(R.color.white) : null;
        Intrinsics.checkNotNull(white);
        int defaultBg = white;

        res = ps.getResources();
        Integer black = res != null ? res.getColor(R.color.black) : null;
        Intrinsics.checkNotNull(black);
        int defaultFg = black;

        res = ps.getResources();
        Integer gray = res != null ? res.getColor(R.color.colorGray) : null;
        Intrinsics.checkNotNull(gray);
        int defaultAccent = gray;

        // Extract palette colors from the album art
        long t0 = System.currentTimeMillis();
        Object artObj = this.artBytes.value;
        int muted, vibrant, darkVibrant, darkMuted, lightMuted, dominant, lightVibrant;
        int textColor, bodyColor;
        // Without bytes, or when decoding returns null, every swatch color becomes the gray
        // accent, text becomes white and body text black.
        if (artObj != null) {
            byte[] bytes = (byte[]) artObj;
            // Decoding uses the service's shared bitmapOptions, so any sampling configured there
            // also applies to palette extraction.
            Bitmap bmp = BitmapFactory.decodeByteArray(
                    bytes, 0, bytes.length, ps.bitmapOptions);
            if (bmp != null) {
                PaletteBuilder builder = new PaletteBuilder(bmp);
                SwatchSet swatches = builder.generate();
                // Each swatch type that the palette did not produce falls back to the gray accent.
                muted = swatches.valueOrDefault(SwatchType.MUTED, defaultAccent);
                vibrant = swatches.valueOrDefault(SwatchType.VIBRANT, defaultAccent);
                darkVibrant = swatches.valueOrDefault(SwatchType.DARK_VIBRANT, defaultAccent);
                darkMuted = swatches.valueOrDefault(SwatchType.DARK_MUTED, defaultAccent);
                lightMuted = swatches.valueOrDefault(SwatchType.LIGHT_MUTED, defaultAccent);
                dominant = swatches.dominantValueOrDefault(defaultAccent);
                lightVibrant = swatches.valueOrDefault(SwatchType.LIGHT_VIBRANT, defaultAccent);
                textColor = defaultBg;
                bodyColor = defaultFg;

                // Text colors come from the light muted swatch when there is one
                Swatch lightSwatch = swatches.swatchFor(SwatchType.LIGHT_MUTED);
                // ensureTextColors must run before titleTextColor is read, because the text colors
                // are filled in by that call.
                if (lightSwatch != null) {
                    lightSwatch.ensureTextColors();
                    textColor = lightSwatch.titleTextColor;
                }
                // Body text also comes from the light muted swatch, so with no such swatch both
                // text colors keep their white and black defaults.
                Swatch bodySwatch = swatches.swatchFor(SwatchType.LIGHT_MUTED);
                if (bodySwatch != null) {
                    bodySwatch.ensureTextColors();
                    bodyColor = bodySwatch.bodyTextColor;
                }
            } else {
                muted = defaultAccent;
                vibrant = defaultAccent;
                darkVibrant = defaultAccent;
                darkMuted = defaultAccent;
                lightMuted = defaultAccent;
                dominant = defaultAccent;
                lightVibrant = defaultAccent;
                textColor = defaultBg;
                bodyColor = defaultFg;
            }
        } else {
            muted = defaultAccent;
            vibrant = defaultAccent;
            darkVibrant = defaultAccent;
            darkMuted = defaultAccent;
            lightMuted = defaultAccent;
            dominant = defaultAccent;
            lightVibrant = defaultAccent;
            textColor = defaultBg;
            bodyColor = defaultFg;
        }
        // Elapsed wall-clock time covers decode plus palette generation only.
        long palettes = System.currentTimeMillis() - t0;
        logger.setPrefix("Palette ms: ");
        logger.info(palettes + ", index " + this.index);

        // If track is null, use the artist
        if (this.track.value == null) {
            // This writes into the shared holder, so the album insert, the album-artist name and
            // the later album and album-artist lookups all see the artist when track was null.
            this.track.value = this.artist.value;
        }

        // Insert the album with its palette colors
        AppDatabase appDb = this.service.database;
        Intrinsics.checkNotNull(appDb);
        FileDao albumDao3 = appDb.getAlbumDao();
        Long albumId = null;
        if (albumDao3 != null) {
            String artist = (String) this.artist.value;
            String album = (String) this.album.value;
            String track = (String) this.track.value;
            String name = (String) this.name.value;
            // The -100 passed here is the same value later compared with match.b to decide whether
            // an existing album still needs artwork fetched.
            Album insert = new Album(artist, album, track, -100,
                    this.playCount, this.rating, name,
                    new Integer(muted), new Integer(darkVibrant),
                    new Integer(vibrant), new Integer(lightVibrant),
                    new Integer(lightMuted), new Integer(darkMuted),
                    new Integer(dominant), new Integer(textColor),
                    new Integer(bodyColor), null, null, 4063232);
            // The returned id drives the branch below, either linking directly or falling back to
            // a lookup.
            albumId = albumDao3.insertAlbum(insert);
        }

        // Try to match up an artist or create it
        AppDatabase appDb2 = this.service.database;
        Intrinsics.checkNotNull(appDb2);
        FileDao albumDao4 = appDb2.getAlbumDao();
        Long newArtistId = null;
        if (albumDao4 != null) {
            String name = (String) this.artist.value;
            String artistName = (String) this.name.value;
            int id = this.artistId;
            Integer rating = this.rating;
            Integer playCount = this.playCount;
            // The artist row takes its name from the artist holder and carries the file id, play
            // count, rating and name value.
            Artist insert = new Artist(name, id, playCount, rating,
                    artistName, null, null, null, 524224);
            newArtistId = albumDao4.insertArtist(insert);
        }

        // Try to match up an album artist or create it
        AppDatabase appDb3 = this.service.database;
        Intrinsics.checkNotNull(appDb3);
        FileDao albumDao5 = appDb3.getAlbumDao();
        Long aartistId = null;
        if (albumDao5 != null) {
            String name = (String) this.track.value;
            String artistName = (String) this.name.value;
            int id = this.artistId;
            Integer rating = this.rating;
            Integer playCount = this.playCount;
            // The album-artist row is named from the track holder, which may already hold the
            // artist.
            AlbumArtist insert = new AlbumArtist(name, id, playCount, rating,
                    artistName, null, null, null, 262080);
            aartistId = albumDao5.insertAlbumArtist(insert);
        }

        // Link the album (-1 means it already exists) and queue album art fetching
        Integer rating = this.rating;
        // Taken when there was no DAO (null id) or the insert produced a new id.
        if (albumId == null || albumId != -1) {
            FileDao albumDao6 = DaoUtils.fileDao(this.service.database);
            Integer aid = albumId != null ? new Integer(albumId.intValue()) : null;
            // Links the file to the new album id, or to null when there was no DAO.
            albumDao6.updateRootCount(this.artistId, aid);

            ArrayList idList = new ArrayList();
            // With a null id the list stays empty, yet an art-fetch job is still queued with an
            // empty id array.
            if (albumId != null)
                DaoUtils.addId(idList, albumId.intValue());

            LinkedHashMap inputData = new LinkedHashMap();
            inputData.put("tags_fileid", 1);
            inputData.put("tags_id_array", ArrayBoxing.box(CollectionUtils.toIntArray(idList)));
            Data data = new Data(inputData);
            ByteStringCodec.serialize(data);
            ConstraintsBuilder builder = new ConstraintsBuilder(null);
            LinkedHashSet tags = new LinkedHashSet();
            Set set = CollectionUtils.toSet(tags);
            ConnectivityWrapper constraints = new ConnectivityWrapper(
                    builder, 2, false, false, false, false, -1L, -1L, set);
            WorkRequestBuilder builderReq = new WorkRequestBuilder(NewFetchAlbumArt.class);
            // The tag groups art-fetch jobs; each call enqueues a separate request rather than
            // unique work.
            builderReq.addTag("albumfetchservice");
            WorkSpec workSpec = (WorkSpec) builderReq.workSpec;
            workSpec.input = data;
            workSpec.constraints = constraints;
            WorkRequest request = builderReq.build();
            Context appContext = this.service.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            // Jobs are enqueued through the application context, so they can outlive this service
            // instance.
            JobCleanupTask.getInstance(appContext).enqueue(request);
        } else {
            FileDao albumDao7 = DaoUtils.fileDao(this.service.database);
            Object albumValue = this.album.value;
            Intrinsics.checkNotNull(albumValue);
            String album = (String) albumValue;
            String trackName = (String) this.track.value;
            // Rating must be non-null on this path, since it is the first lookup key; a null
            // rating makes checkNotNull throw.
            Intrinsics.checkNotNull(rating);
            // Looks up the existing album by rating, album title and track value; match.a is used
            // as the album id and match.b as the marker compared below.
            IdPair match = albumDao7.findAlbum(rating, album, trackName);
            AppDatabase appDb4 = this.service.database;
            if (appDb4 != null) {
                FileDao dao = appDb4.getAlbumDao();
                if (dao != null) {
                    Integer aid = match != null ? new Integer(match.a) : null;
                    // The file is linked to the found album id, or to null when no match exists;
                    // it is skipped entirely if the database or DAO is missing.
                    DbUtils.boxInt(dao.updateRootCount(this.artistId, aid));
                }
            }
            // Art is fetched for an existing album only while it still carries the -100 value it
            // was inserted with.
            if (match != null && match.b == -100) {
                ArrayList idList = new ArrayList();
                idList.add(new Integer(match.a));
                if (idList.size() > 0) {
                    LinkedHashMap inputData = new LinkedHashMap();
                    inputData.put("tags_fileid", 1);
                    inputData.put("tags_id_array", ArrayBoxing.box(CollectionUtils.toIntArray(idList)));
                    Data data = new Data(inputData);
                    ByteStringCodec.serialize(data);
                    ConstraintsBuilder builder = new ConstraintsBuilder(null);
                    LinkedHashSet tags = new LinkedHashSet();
                    Set set = CollectionUtils.toSet(tags);
                    ConnectivityWrapper constraints = new ConnectivityWrapper(
                            builder, 2, false, false, false, false, -1L, -1L, set);
                    WorkRequestBuilder builderReq = new WorkRequestBuilder(NewFetchAlbumArt.class);
                    builderReq.addTag("albumfetchservice");
                    WorkSpec workSpec = (WorkSpec) builderReq.workSpec;
                    workSpec.input = data;
                    workSpec.constraints = constraints;
                    WorkRequest request = builderReq.build();
                    Context appContext = this.service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    JobCleanupTask.getInstance(appContext).enqueue(request);
                }
            }
        }

        // Try to match up artist
        if (newArtistId == null || newArtistId != -1) {
            // A null id from a missing DAO makes checkNotNull throw here rather than linking null.
            FileDao albumDao8 = DaoUtils.fileDao(this.service.database);
            Integer aid = newArtistId != null ? new Integer(newArtistId.intValue()) : null;
            Intrinsics.checkNotNull(aid);
            // Links the file to the newly inserted artist id.
            albumDao8.updateDetectedCount(this.artistId, aid);

            ConstraintsBuilder builder = new ConstraintsBuilder(null);
            LinkedHashSet tags = new LinkedHashSet();
            Set set = CollectionUtils.toSet(tags);
            ConnectivityWrapper constraints = new ConnectivityWrapper(
                    builder, 2, false, false, false, false, -1L, -1L, set);
            WorkRequestBuilder builderReq = new WorkRequestBuilder(NewDiscogsFetchWork.class);
            builderReq.addTag("artistsfetch");
            ((WorkSpec) builderReq.workSpec).constraints = constraints;
            WorkRequest request = builderReq.build();
            Context appContext = this.service.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            // Unique work under the "artistsfetch" name, with policy value 2, is passed to
            // enqueueUniqueWork; it carries no input data.
            JobCleanupTask.getInstance(appContext).enqueueUniqueWork("artistsfetch", 2, request);
        } else {
            FileDao albumDao9 = DaoUtils.fileDao(this.service.database);
            Object artistValue = this.artist.value;
            Intrinsics.checkNotNull(artistValue);
            String artistName = (String) artistValue;
            Intrinsics.checkNotNull(rating);
            // Finds the existing artist by rating and artist name; a null match links the file to
            // null.
            IdPair match = albumDao9.findArtist(rating, artistName);
            FileDao albumDao10 = DaoUtils.fileDao(this.service.database);
            Integer aid = match != null ? new Integer(match.a) : null;
            // In this branch no artist-fetch job is queued.
            DbUtils.boxInt(albumDao10.updateDetectedCount(this.artistId, aid));
        }

        // Try to match up album artist
        if (aartistId == null || aartistId != -1) {
            FileDao albumDao11 = DaoUtils.fileDao(this.service.database);
            Integer aid = aartistId != null ? new Integer(aartistId.intValue()) : null;
            // As with the artist, a null album-artist id throws here.
            Intrinsics.checkNotNull(aid);
            // Links the file to the new album-artist id through updateColorId.
            albumDao11.updateColorId(this.artistId, aid);
        } else {
            FileDao albumDao12 = DaoUtils.fileDao(this.service.database);
            Object trackValue = this.track.value;
            Intrinsics.checkNotNull(trackValue);
            String trackName = (String) trackValue;
            Intrinsics.checkNotNull(rating);
            // The album-artist lookup uses the track holder, matching the name given at insert
            // time.
            IdPair match = albumDao12.findAlbumArtist(rating, trackName);
            FileDao albumDao13 = DaoUtils.fileDao(this.service.database);
            Integer aid = match != null ? new Integer(match.a) : null;
            albumDao13.updateColorId(this.artistId, aid);
        }

        // Always returns Unit, so the body never suspends.
        return Unit.INSTANCE;
    }
}
