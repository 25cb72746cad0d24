/*
 * Database callback that writes new subdirectory and audio file counts into the one Files row
 * whose fId matches. The connection comes in as the invoke argument. The statement is closed in
 * finally, so it is released even when binding or executing throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileCountUpdater implements Function1 {
    public final int subDirCount;
    public final int audioFileCount;
    public final int fileId;
    
    public FileCountUpdater(int _subDirCount, int _audioFileCount, int _fileId) {
        this.subDirCount = _subDirCount;
        this.audioFileCount = _audioFileCount;
        this.fileId = _fileId;
    }

    @Override
    public Object invoke(Object connection) {
            SQLiteConnection _connection = (SQLiteConnection) connection;
            String _sql = "UPDATE Files SET sub_dir_count = ?, audio_file_count = ? WHERE fId = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Indexes start at 1 and follow the three placeholders in order: sub_dir_count,
                // audio_file_count, then fId.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, this.subDirCount);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, this.audioFileCount);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, this.fileId);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
    }
}
