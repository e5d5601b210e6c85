/*
 * Upserts message lists for several channels in one session: each map key is a channel URL and its
 * value is the list to store.
 */
package app.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import db.ChannelDb;
import db.DbSession;

public final class UpsertMessageMapTask implements BaseDataSource.TaskBody {
    public final LinkedHashMap $entries;

    public UpsertMessageMapTask(LinkedHashMap linkedHashMap) {
        this.$entries = linkedHashMap;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelDb channelDb = (ChannelDb) dbSession;
        // Entries run in the map's insertion order with one upsertAll2 call per channel; the
        // results are discarded and Unit is returned.
        for (Map.Entry entry : (Set<Map.Entry>) this.$entries.entrySet()) {
            channelDb.upsertAll2((String) entry.getKey(), (List) entry.getValue());
        }
        return Unit.INSTANCE;
    }
}
