/*
 * Reads one stored message of a channel through getMessage2, using the flag and long value given
 * at construction, and returns it as the store gives it.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import db.ChannelDb;
import db.DbSession;

public final class LoadChannelTask implements BaseDataSource.TaskBody {

    public final String $channelUrl;

    public final boolean $flag;

    public final long $timestamp;

    public LoadChannelTask(String str, boolean flag, long timestamp) {
        this.$channelUrl = str;
        this.$timestamp = timestamp;
        this.$flag = flag;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        String str = this.$channelUrl;
        // Only the URL is null-checked; a null URL throws before the store is reached.
        Intrinsics.checkNotNullParameter(str, "$channelUrl");
        return channelDb.getMessage2(str, this.$flag, this.$timestamp);
    }
}
