/*
 * Runs the reads, inserts and updates against the Files and Albums tables of one database object.
 * Each method packs its arguments into a small lambda object and passes it to QueryRunner.
 * Synchronous methods run it at once and cast the untyped result. Suspending methods run it
 * through a continuation. The two observe methods register a lambda with the database tracker and
 * return a QueryFlow. Queries with a variable-length IN list are assembled as text first, with the
 * placeholder count taken from the list size, and the same list travels with the text into the
 * lambda that binds it.
 */
package unnamed;

import app.beer.model.Album;
import app.beer.model.Artist;
import app.beer.model.Cloud;
import app.beer.model.DateConverter;
import app.beer.model.FileViewModel;
import app.beer.model.PlayList;
import app.beer.model.TwoInt3;

import java.util.ArrayList;
import java.util.List;

public final class FileDao {
    /**
     * None of the adapters is used directly in this class; lambdas built with this DAO can reach
     * them through these public fields.
     */
    public final EntityAdapter entityAdapter;
    public final InsertAdapter firstInsertAdapter;
    public final InsertAdapter secondInsertAdapter;
    public final InsertAdapter thirdInsertAdapter;
    public final InsertAdapter fourthInsertAdapter;

    // Collects the ids of the given files and of everything below them on the same drive.
    public final Object getFileTreeIds(List list, FileTreeContinuation continuation) {
        // Builds a recursive common table expression. The seed rows are the Files rows whose fId
        // is in the list. Each later step adds the rows whose parent_id equals a collected row's
        // file_id. The outer query keeps only fId.
        StringBuilder builder = TextBuilders.newBuilder("\n        WITH RECURSIVE file_tree(fId, file_id, driveId) AS (\n            -- 1. \u0411\u0430\u0437\u043e\u0432\u0430\u044f (\u043d\u0435\u0440\u0435\u043a\u0443\u0440\u0441\u0438\u0432\u043d\u0430\u044f) \u0447\u0430\u0441\u0442\u044c: \u0432\u044b\u0431\u0438\u0440\u0430\u0435\u043c \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u044b\u0435 \u0443\u0437\u043b\u044b \u043f\u043e \u0438\u0445 fId.\n            --    \u0412\u044b\u0431\u0438\u0440\u0430\u0435\u043c fId, file_id \u0438 driveId, \u0442\u0430\u043a \u043a\u0430\u043a \u043e\u043d\u0438 \u043d\u0443\u0436\u043d\u044b \u0434\u043b\u044f \u0440\u0435\u043a\u0443\u0440\u0441\u0438\u0432\u043d\u043e\u0433\u043e \u0448\u0430\u0433\u0430.\n            SELECT fId, file_id, driveId FROM Files WHERE fId IN (");
        // The placeholder count equals list.size(), and SqlListLambda later receives the same
        // list, so the bound values line up one per placeholder.
        QueryRunner.appendPlaceholders(list.size(), builder);
        builder.append(")");
        builder.append("\n");
        builder.append("            ");
        // UNION ALL does not remove duplicates. If the list holds both a folder and a file beneath
        // it, that file's fId appears once as a seed and again as a descendant.
        BuilderAppends.appendAll(builder, "\n", "            UNION ALL", "\n", "            ");
        BuilderAppends.appendAll(builder, "\n",
                "            -- 2. \u0420\u0435\u043a\u0443\u0440\u0441\u0438\u0432\u043d\u0430\u044f \u0447\u0430\u0441\u0442\u044c: \u043f\u0440\u0438\u0441\u043e\u0435\u0434\u0438\u043d\u044f\u0435\u043c \u0434\u043e\u0447\u0435\u0440\u043d\u0438\u0435 \u0443\u0437\u043b\u044b.",
                "\n",
                "            --    \u041d\u0430\u0445\u043e\u0434\u0438\u043c \u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0435 Files \u0437\u0430\u043f\u0438\u0441\u0438 `f`, \u0443 \u043a\u043e\u0442\u043e\u0440\u044b\u0445 `parent_id` \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u0435\u0442");
        BuilderAppends.appendAll(builder, "\n",
                "            --    \u0441 `file_id` \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u0430 `ft`, \u043d\u0430\u0439\u0434\u0435\u043d\u043d\u043e\u0433\u043e \u043d\u0430 \u043f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0435\u043c \u0448\u0430\u0433\u0435.",
                "\n",
                "            --    \u0423\u0441\u043b\u043e\u0432\u0438\u0435 `f.driveId = ft.driveId` \u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e, \u0447\u0442\u043e\u0431\u044b \u043d\u0435 \"\u043f\u0435\u0440\u0435\u0441\u043a\u043e\u0447\u0438\u0442\u044c\" \u043d\u0430 \u0434\u0440\u0443\u0433\u043e\u0439 \u0434\u0438\u0441\u043a,");
        BuilderAppends.appendAll(builder, "\n",
                "            --    \u0435\u0441\u043b\u0438 \u0432\u0434\u0440\u0443\u0433 `file_id` \u043e\u043a\u0430\u0436\u0443\u0442\u0441\u044f \u043d\u0435\u0443\u043d\u0438\u043a\u0430\u043b\u044c\u043d\u044b\u043c\u0438 \u043c\u0435\u0436\u0434\u0443 \u0440\u0430\u0437\u043d\u044b\u043c\u0438 \u043e\u0431\u043b\u0430\u043a\u0430\u043c\u0438.",
                "\n", "            SELECT f.fId, f.file_id, f.driveId");
        // A row joins only when its parent_id equals a collected row's file_id and its driveId is
        // the same. Example: seed fId 1 has file_id X on drive 5. Rows with parent_id X on drive 5
        // join, then their children join, level by level. A row with parent_id X on drive 6 is
        // never reached.
        BuilderAppends.appendAll(builder, "\n",
                "            FROM Files f JOIN file_tree ft ON f.parent_id = ft.file_id AND f.driveId = ft.driveId",
                "\n", "        )");
        BuilderAppends.appendAll(builder, "\n",
                "        -- 3. \u0424\u0438\u043d\u0430\u043b\u044c\u043d\u044b\u0439 SELECT: \u0438\u0437 \u0432\u0441\u0435\u0433\u043e \u043f\u043e\u0441\u0442\u0440\u043e\u0435\u043d\u043d\u043e\u0433\u043e \u0434\u0435\u0440\u0435\u0432\u0430 `file_tree` \u043d\u0430\u043c \u043d\u0443\u0436\u043d\u044b \u0442\u043e\u043b\u044c\u043a\u043e fId.",
                "\n", "        SELECT fId FROM file_tree");
        // The trailing newline and indent are layout only and leave the query unchanged.
        String s = builder.append("\n").append("    ").toString();
        // Goes through the suspending runner, so the Object returned may be the coroutine marker
        // instead of the id list, as updateTextAsync checks below.
        return QueryRunner.runSuspending(continuation, new SqlListLambda(2, s, list), database, true, false);
    }

    public final List getAllRows() {
        NoArgLambda t = new NoArgLambda(28);
        // Read methods pass true, false to QueryRunner.run and write methods pass false, true. The
        // cast assumes the lambda's result type, so a mismatch fails here with ClassCastException.
        return (List) QueryRunner.run(database, true, false, t);
    }

    /**
     * The suspending lookups return Object because the runner may hand back a suspension marker
     * instead of the row.
     */
    public final Object fetchById(int i, DaoContinuation ey) {
        return QueryRunner.runSuspending(ey, new IdDaoLambda(i, this, 5), database, true, false);
    }

    public final FileViewModel getFileViewModel(int i) {
        IdDaoLambda l = new IdDaoLambda(i, this, 16);
        return (FileViewModel) QueryRunner.run(database, true, false, l);
    }

    public final Object getIdsByDeezerIds(List list, DeezerContinuation z) {
        // Returns two columns per row so a caller can map each track_deezer_id back to a local
        // fId. Ids with no Files row simply produce no row.
        StringBuilder builder = TextBuilders.newBuilder("SELECT fId, track_deezer_id FROM Files WHERE track_deezer_id IN (");
        QueryRunner.appendPlaceholders(list.size(), builder);
        String s = builder.append(")").toString();
        return QueryRunner.runSuspending(z, new SqlListLambda(4, s, list), database, true, false);
    }

    public final Object fetchByText(String s, DaoContinuation ey) {
        return QueryRunner.runSuspending(ey, new TextDaoLambda(1, this, s), database, true, false);
    }

    public final long[] insertFiles(List file) {
        FileListDaoLambda ml = new FileListDaoLambda(this, file, 3);
        // Runs on the write path, and the runner's result is cast straight to the long array.
        return (long[]) QueryRunner.run(database, false, true, ml);
    }

    public final long insertPlayList(PlayList list) {
        EntityDaoLambda r = new EntityDaoLambda(this, 11, list);
        // The result is unboxed through Number.longValue, so a null result throws
        // NullPointerException. insertCloud, insertFile, insertAlbum and insertArtist instead
        // return the boxed Long unchanged.
        return ((Number) QueryRunner.run(database, false, true, r)).longValue();
    }

    public final Long insertCloud(Cloud cloud) {
        CloudDaoLambda l = new CloudDaoLambda(this, cloud, 1);
        return (Long) QueryRunner.run(database, false, true, l);
    }

    public final Artist getArtist() {
        NoArgLambda t = new NoArgLambda(16);
        return (Artist) QueryRunner.run(database, true, false, t);
    }

    public final Long insertFile(FileViewModel file) {
        EntityDaoLambda r = new EntityDaoLambda(this, 15, file);
        return (Long) QueryRunner.run(database, false, true, r);
    }

    public final FileViewModel getFileViewModelById(int i) {
        IdDaoLambda l = new IdDaoLambda(i, this, 13);
        return (FileViewModel) QueryRunner.run(database, true, false, l);
    }

    public final Long insertAlbum(Album album) {
        EntityDaoLambda r = new EntityDaoLambda(this, 17, album);
        return (Long) QueryRunner.run(database, false, true, r);
    }

    public final Long insertArtist(Artist artist) {
        EntityDaoLambda r = new EntityDaoLambda(this, 18, artist);
        return (Long) QueryRunner.run(database, false, true, r);
    }

    public final FileViewModel getFirstFile() {
        DaoLambda l = new DaoLambda(this, 2);
        return (FileViewModel) QueryRunner.run(database, true, false, l);
    }

    public final int updateTimes(int i, long l, long l1, String time2) {
        TimeUpdateLambda m = new TimeUpdateLambda(i, l, l1, time2);
        // Update methods convert the boxed runner result with Number.intValue, so they return an
        // int and a null result would throw.
        return ((Number) QueryRunner.run(database, false, true, m)).intValue();
    }

    public final int updateStartToken(int i, String startToken) {
        TextIdLambda l = new TextIdLambda(startToken, i, 10);
        return ((Number) QueryRunner.run(database, false, true, l)).intValue();
    }

    public final int updateFileInfo(int i, long l, Integer integer, String s, String s1, String s2, String s3, String s4,
            String s5, String s6, String s7) {
        // s1 is passed before s, so the lambda's parameter order differs from this method's. Any
        // edit must keep that mapping.
        FileInfoUpdateLambda wl = new FileInfoUpdateLambda(i, l, integer, s1, s, s2, s3, s4, s5, s6, s7);
        return ((Number) QueryRunner.run(database, false, true, wl)).intValue();
    }

    public final int updateByGenre(Integer integer, String s) {
        // updateByGenre and modifyByGenre differ only in the first GenreLambda argument, and
        // observeGenre uses the same class; the argument picks which statement runs.
        GenreLambda rl = new GenreLambda(0, s, integer);
        return ((Number) QueryRunner.run(database, false, true, rl)).intValue();
    }

    public final int updateTrackInfo(int i, int i1, int i2, int i3, long l, Integer integer, Integer integer1, String s,
            String s1, String s2, String s3, String s4, String s5, String s6) {
        // i is passed fourth and s1 comes before s. The reordering is deliberate glue between the
        // two signatures and must be preserved.
        TrackInfoUpdateLambda xl = new TrackInfoUpdateLambda(i1, i2, i3, i, l, integer, integer1, s1, s, s2, s3, s4, s5,
                s6);
        return ((Number) QueryRunner.run(database, false, true, xl)).intValue();
    }

    public final int updateTags(int i, Integer integer, Integer integer1, Integer integer2, Integer integer3,
            Integer integer4, Integer integer5, Integer integer6, Integer integer7, Integer integer8, String s) {
        // Unlike the neighbouring tag updates, these arguments reach the lambda in the same order
        // as this method declares them.
        TagUpdateLambda tl = new TagUpdateLambda(i, integer, integer1, integer2, integer3, integer4, integer5, integer6,
                integer7, integer8, s);
        return ((Number) QueryRunner.run(database, false, true, tl)).intValue();
    }

    public final int updateText(int i, String s) {
        TextIdLambda l = new TextIdLambda(s, i, 6);
        return ((Number) QueryRunner.run(database, false, true, l)).intValue();
    }

    public final int modifyByGenre(Integer integer, String s) {
        GenreLambda rl = new GenreLambda(1, s, integer);
        return ((Number) QueryRunner.run(database, false, true, rl)).intValue();
    }

    public final int updateTagsByText(Integer integer, String s, Integer integer1, Integer integer2, Integer integer3,
            Integer integer4, Integer integer5, Integer integer6, Integer integer7, Integer integer8, Integer integer9) {
        // The leading integer parameter is passed second to last, followed by a fixed 0.
        NamedTagUpdateLambda ul = new NamedTagUpdateLambda(s, integer1, integer2, integer3, integer4, integer5,
                integer6, integer7, integer8, integer9, integer, 0);
        return ((Number) QueryRunner.run(database, false, true, ul)).intValue();
    }

    public final List getFileList() {
        DaoLambda l = new DaoLambda(this, 1);
        return (List) QueryRunner.run(database, true, false, l);
    }

    public final int updateTagsByKeys(Integer integer, Integer integer1, Integer integer2, Integer integer3,
            Integer integer4, Integer integer5, Integer integer6, Integer integer7, Integer integer8, Integer integer9,
            Integer integer10, String s, String s1) {
        // Here the leading integer moves to after integer10, and the two strings come last.
        KeyedTagUpdateLambda sl = new KeyedTagUpdateLambda(integer1, integer2, integer3, integer4, integer5, integer6,
                integer7, integer8, integer9, integer10, integer, s, s1);
        return ((Number) QueryRunner.run(database, false, true, sl)).intValue();
    }

    public final Object updateTextAsync(int i, String s, DaoContinuation ey) {
        // Runs on the write path through the suspending runner, so the continuation resumes the
        // caller when the update finishes.
        Object o = QueryRunner.runSuspending(ey, new TextIdLambda(s, i, 4), database, false, true);
        // A suspended call must hand the marker straight back so the coroutine machinery can
        // resume later. Returning Unit here would end the call early.
        if (o == CoroutineMarker.COROUTINE_SUSPENDED) {
            return o;
        }
        // The row count from the update is discarded; completed calls always return Unit.
        return UnitValue.INSTANCE;
    }

    public final int updateLong(int i, long l) {
        IdLongLambda l1 = new IdLongLambda(i, 0, l);
        return ((Number) QueryRunner.run(database, false, true, l1)).intValue();
    }

    public final int updateTextAndLong(int i, String s, long l) {
        IdTextLongLambda pl = new IdTextLongLambda(i, s, l);
        return ((Number) QueryRunner.run(database, false, true, pl)).intValue();
    }

    public final QueryFlow observeGenre(Integer integer, String genre) {
        // Both Albums and Files are named, so the tracker ties the flow to changes in either
        // table.
        return database.tracker().observe(new String[]{"Albums", "Files"}, false, new GenreLambda(2, genre, integer));
    }

    public final Album getAlbum(int i) {
        IdLambda vl = new IdLambda(i, 8);
        return (Album) QueryRunner.run(database, true, false, vl);
    }

    public final TwoInt3 getAlbumCounts(int i, String album, String s) {
        // The album name is passed before i, and s comes last, matching the lambda's constructor
        // order.
        AlbumCountLambda jl = new AlbumCountLambda(album, i, s);
        return (TwoInt3) QueryRunner.run(database, true, false, jl);
    }

    public final QueryFlow observeAlbumFiles(String artist, String album) {
        // Only Files is named here, unlike observeGenre, so the tracker ties this flow to changes
        // in Files alone.
        return database.tracker().observe(new String[]{"Files"}, false, new ArtistAlbumLambda(artist, album, this, 0));
    }

    public final List getListByText(String s) {
        TextDaoLambda l = new TextDaoLambda(4, this, s);
        return (List) QueryRunner.run(database, true, false, l);
    }

    public final Object fetchListByText(String s, DaoContinuation ey) {
        return QueryRunner.runSuspending(ey, new TextDaoLambda(5, this, s), database, true, false);
    }

    public final List getAlbumsByIds(List ar) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM Albums WHERE fId IN (");
        QueryRunner.appendPlaceholders(ar.size(), builder);
        // Same id filter as getFilesByIds, but against the Albums table, with a lambda that
        // receives no DAO reference.
        String s = builder.append(")").toString();
        SqlListLambda f = new SqlListLambda(3, s, ar);
        return (List) QueryRunner.run(database, true, false, f);
    }
}
