/*
 * Builds a poll from a JSON object with Poll.asPoll, feeds it vote and update events, and checks
 * which ones are applied. The SendbirdContext answers only simple fields. Its request queue is a
 * proxy, and options, the application context and the connection broadcaster throw if read, so any
 * use of them during these tests would fail.
 */
package poll

import app.session.RequestQueue
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pollmanager.PollManager
import net.zalvilix.SdkOptions
import sdk.connection.SendbirdContext
import java.lang.reflect.Proxy

/** A poll in a ride's chat as the socket's vote and update events change it. */
@RunWith(RobolectricTestRunner::class)
class PollTest {
    private val context = object : SendbirdContext {
        override val currentUser: User? = null
        override val appName = "test"
        override val accessToken: String? = null
        // A dynamic proxy implements RequestQueue without writing its methods, and each call
        // returns null; a method returning a primitive would throw on that null.
        override val requestQueue = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RequestQueue::class.java)) { _, _, _ -> null } as RequestQueue
        override val options: SdkOptions get() = throw UnsupportedOperationException()
        override val useCache = java.util.concurrent.atomic.AtomicBoolean()
        override val isNetworkDisconnected = java.util.concurrent.atomic.AtomicBoolean()
        override val applicationContext: android.content.Context get() = throw UnsupportedOperationException()
        override val connectionBroadcaster: app.network.ConnectionBroadcaster get() = throw UnsupportedOperationException()
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * The poll starts at updated_at 100, with option 1 at one vote, option 2 at none, and both
     * option ids marked voted.
     */
    private fun poll() = Poll.asPoll(
        context, PollManager(), json(
            """{"id":7,"message_id":70,"title":"Stop for coffee?","updated_at":100,"voted_option_ids":[1,2],
            "options":[{"poll_id":7,"id":1,"text":"Yes","vote_count":1,"updated_at":100,"ts":100},
                       {"poll_id":7,"id":2,"text":"No","vote_count":0,"updated_at":100,"ts":100}]}"""
        )
    )

    @Test
    fun aVoteCountsOnceNewerThanTheLastVoteAndAnOlderOrForeignVoteIsIgnored() {
        val poll = poll()

        // Event ts 150 is newer than the options' ts 100, so option 1 becomes 3 and true is
        // returned. Option 2 is absent from the event and keeps 0.
        assertTrue(poll.applyVoteEvent(PollVoteEvent(7, 150, json("""{"ts":150,"updated_vote_counts":[{"option_id":1,"vote_count":3}]}"""))))
        assertEquals(listOf(3L, 0L), poll.options.map { it.voteCount })

        // ts 120 is older than the last applied vote at 150, so the count stays 3; the return
        // value is not checked.
        poll.applyVoteEvent(PollVoteEvent(7, 120, json("""{"ts":120,"updated_vote_counts":[{"option_id":1,"vote_count":2}]}""")))
        assertEquals(3L, poll.options[0].voteCount)

        // Poll id 8 is not this poll's 7, so the event is refused even though its ts 200 is the
        // newest.
        assertFalse(poll.applyVoteEvent(PollVoteEvent(8, 200, json("""{"ts":200,"updated_vote_counts":[{"option_id":1,"vote_count":9}]}"""))))
        assertEquals(3L, poll.options[0].voteCount)
    }

    @Test
    fun anUpdateOlderThanThePollIsRefusedAndANewerOneDropsTheVotesOfRemovedOptions() {
        val poll = poll()

        // updated_at 50 is before the poll's 100, so the update is refused and the title kept.
        assertFalse(poll.applyUpdateEvent(PollUpdateEvent(7, 50, json("""{"title":"Old","updated_at":50}"""))))
        assertEquals("Stop for coffee?", poll.title)

        val update = json(
            """{"title":"Coffee now?","updated_at":200,
            "options":[{"poll_id":7,"id":1,"text":"Yes","vote_count":1,"updated_at":200}]}"""
        )
        // The update lists only option 1, so option 2 is dropped and the voted ids shrink from [1,
        // 2] to [1].
        assertTrue(poll.applyUpdateEvent(PollUpdateEvent(7, 200, update)))
        assertEquals("Coffee now?", poll.title)
        assertEquals(listOf(1L), poll.options.map { it.id })
        assertEquals(listOf(1L), poll.votedPollOptionIds)
    }
}
