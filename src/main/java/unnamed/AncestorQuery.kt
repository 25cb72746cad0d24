/*
 * Publishes to host.uiState the set of (driveId, parentId) keys for every ancestor folder of one
 * file, or an empty set when there is no usable file id or no album DAO. A recursive SQL query
 * starts at the file's row and follows parent_id to the matching file_id on the same drive.
 */
package unnamed

import android.os.CancellationSignal

/**
 * Загружает пары (driveId, parentId) всех предков файла с указанным fId.
 * Если fId отсутствует/невалидный или БД недоступна — публикует пустое множество.
 */
suspend fun loadAncestorKeys(host: MenuActivityViewModel, fileId: Int?) {
    // A value of -1 is treated like null, and both publish an empty set without querying the
    // database.
    if (fileId == null || fileId == -1) {
        host.uiState.value = emptySet()
        return
    }
    val albumDao = host.databaseProvider?.albumDao
    if (albumDao == null) {
        host.uiState.value = emptySet()
        return
    }
    // The walk stops at a null, empty or 'rootdrive' parent. Only the starting row skips just null
    // parents. Example: a file in A, A in B, B in rootdrive yields {(d, A), (d, B)}.
    val selectFileAncestors = """
    WITH RECURSIVE ancestors(driveId, parent_id) AS (
        -- Начальное условие: находим driveId и parent_id трека
        SELECT driveId, parent_id FROM files WHERE fId = ? AND parent_id IS NOT NULL
        UNION ALL
        -- Рекурсивный шаг: находим родителя, СОХРАНЯЯ driveId из предыдущего шага
        SELECT T1.driveId, T2.parent_id
        FROM files T2
        INNER JOIN ancestors T1 ON T2.file_id = T1.parent_id AND T2.driveId = T1.driveId -- <-- Ключевое условие!
        WHERE T2.parent_id IS NOT NULL AND T2.parent_id != 'rootdrive' AND T2.parent_id != ''
    )
    -- Выбираем все найденные пары
    SELECT driveId, parent_id AS parentId FROM ancestors
"""
    val query = iL0.a(1, selectFileAncestors)
    query.N(1, fileId.toLong())

    val results = Rw.r(albumDao.database, CancellationSignal(), FileListLoader3(albumDao, query, 9))
    // UNION ALL keeps duplicate rows, and toSet collapses them.
    val ancestorKeys = results.map { DirectoryKey(it.driveId, it.parentId) }.toSet()
    host.uiState.value = ancestorKeys
}
