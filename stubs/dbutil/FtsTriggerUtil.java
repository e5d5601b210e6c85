package dbutil;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/** Room's schema helper under the name the consumer SDK's database calls it by: hands on to Room's {@code DBUtil}. */
public final class FtsTriggerUtil {
    private FtsTriggerUtil() {
    }

    public static void dropFtsSyncTriggers(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
