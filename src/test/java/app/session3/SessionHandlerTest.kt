/*
 * Checks SessionHandler's key storage by writing a key through one handler and reading it back
 * with SessionHandler.SessionFactory.restore, as the next start would. Each test writes through
 * the shared SessionKeyPrefs first and then restores by user id, so every check depends on that
 * order. The store is also read directly to see the raw stored value and whether it was emptied.
 */
package app.session3

import channeltype.ChannelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat session key is kept encrypted for its user and comes back on the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionHandlerTest {
    /**
     * Built from the Robolectric application. The first test restores through a fresh
     * SessionKeyPrefs on the same application, which finds the key only because both instances
     * read one store.
     */
    private val prefs = SessionKeyPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun theSameUsersKeyIsRestoredAndNotStoredInPlain() {
        SessionHandler(null, prefs, "rider-1").setSessionKey(SessionKeyInfo("key-1", listOf(ChannelType.Chat)))

        // A new SessionKeyPrefs instance stands for the next start, and the same user id must get
        // back both the key and its services.
        val restored = SessionHandler.SessionFactory.restore("rider-1", SessionKeyPrefs(RuntimeEnvironment.getApplication()))

        assertEquals("key-1", restored.sessionKeyInfo?.sessionKey)
        assertEquals(listOf(ChannelType.Chat), restored.sessionKeyInfo?.services)
        // getStoredSessionKey returns a pair whose first element is the stored text, and that text
        // must not contain the plain key.
        assertFalse(prefs.getStoredSessionKey()!!.first.contains("key-1"))
    }

    @Test
    fun anotherUserFindsNoKeyAndTheStoreIsCleared() {
        SessionHandler(null, prefs, "rider-1").setSessionKey(SessionKeyInfo("key-1", listOf(ChannelType.Chat)))

        // Restoring as a different user yields no key and also empties the store, which the next
        // line checks.
        assertNull(SessionHandler.SessionFactory.restore("rider-2", prefs).sessionKeyInfo)
        assertNull(prefs.getStoredSessionKey())
    }

    @Test
    fun aKeyForLowerPriorityServicesDoesNotReplaceTheCurrentOne() {
        val session = SessionHandler(null, prefs, "rider-1")
        session.setSessionKey(SessionKeyInfo("chat-key", listOf(ChannelType.Chat)))

        // setSessionKey returns false when the new key is not taken, so a Feed-only key leaves the
        // Chat key stored.
        assertFalse(session.setSessionKey(SessionKeyInfo("feed-key", listOf(ChannelType.Feed))))
        assertEquals("chat-key", SessionHandler.SessionFactory.restore("rider-1", prefs).sessionKeyInfo?.sessionKey)
    }

    @Test
    fun aKeyWithNoServicesIsReplacedByTheNextOne() {
        val session = SessionHandler(null, prefs, "rider-1")
        session.setSessionKey(SessionKeyInfo("bare-key", listOf()))

        // A stored key with an empty service list gives way to the next key: setSessionKey returns
        // true and the restore finds the new one.
        assertTrue(session.setSessionKey(SessionKeyInfo("chat-key", listOf(ChannelType.Chat))))
        assertEquals("chat-key", SessionHandler.SessionFactory.restore("rider-1", prefs).sessionKeyInfo?.sessionKey)
    }
}
