/*
 * Runs a group channel list query against the command store with a limit and sort key, then keeps
 * only the channels the query itself matches. An ApiException from the store is logged as a
 * warning and turns into an empty list, so both return paths yield a list.
 */
package app.data;

import java.util.ArrayList;

import app.channel.group.GroupChannel;
import app.channel.query.GroupChannelListQuery;
import kotlin.jvm.internal.Intrinsics;
import exception.ApiException;
import app.logging2.Logger2;
import kotlin.collections.EmptyList;
import db.CommandDao;
import db.DbSession;

public final class RunQueryTask implements BaseDataSource.TaskBody {

    public final int $limit;

    public final ChannelSortKey $sort;

    public final GroupChannelListQuery $query;

    public RunQueryTask(GroupChannelListQuery groupChannelListQuery, int limit, ChannelSortKey channelSortKey) {
        this.$query = groupChannelListQuery;
        this.$limit = limit;
        this.$sort = channelSortKey;
    }

    @Override
    public final Object execute(DbSession dbSession) {
        ChannelSortKey channelSortKey = this.$sort;
        CommandDao commandDao = (CommandDao) dbSession;
        GroupChannelListQuery groupChannelListQuery = this.$query;
        Intrinsics.checkNotNullParameter(groupChannelListQuery, "$query");
        try {
            Iterable<GroupChannel> channels = commandDao.runQuery(groupChannelListQuery, this.$limit, channelSortKey);
            ArrayList arrayList = new ArrayList();
            // The store's rows are re-checked in memory with matches and failing rows are dropped,
            // so the result can be shorter than the limit.
            for (Object next : channels) {
                if (groupChannelListQuery.matches((GroupChannel) next)) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        } catch (ApiException e) {
            Logger2.warn("Query load validation failed " + e + ". query: " + groupChannelListQuery);
            // Partial results are discarded and the shared Kotlin empty list is returned instead.
            return EmptyList.INSTANCE;
        }
    }
}
