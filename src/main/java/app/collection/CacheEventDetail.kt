/*
 * Defines the closed set of details that can accompany a collection cache event, so a `when` over
 * CacheEventDetail can be checked exhaustively. Cases without a payload are singleton objects
 * compared by identity. Cases with a payload are data classes whose equality and toString come
 * from their constructor values. The nested SignalEvent subtype groups eleven payload-free channel
 * events, so one `is SignalEvent` check matches them all.
 */
package app.collection

import chat.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

sealed class CacheEventDetail {

    /**
     * These colour objects extend CacheEventDetail directly rather than SignalEvent, so an `is
     * SignalEvent` branch will not match them and they need their own branches.
     */
    object SignalEventRed : CacheEventDetail()

    object SignalEventAmber : CacheEventDetail()

    object SignalEventGreen : CacheEventDetail()

    object SignalEventBlue : CacheEventDetail()

    object SignalEventWhite : CacheEventDetail()

    object SignalEventBlack : CacheEventDetail()

    object SignalEventViolet : CacheEventDetail()

    object SignalEventOrange : CacheEventDetail()

    object SignalEventYellow : CacheEventDetail()

    object SignalEventGrey : CacheEventDetail()

    object SignalEventCyan : CacheEventDetail()

    object SignalEventMagenta : CacheEventDetail()

    object SignalEventIndigo : CacheEventDetail()

    data class OnMentionReceived(val message: BaseMessage) : CacheEventDetail()

    data class OnUserMuted(val restrictedUser: RestrictedUser) : CacheEventDetail()
    data class OnUserUnmuted(val user: User) : CacheEventDetail()
    data class OnUserBanned(val restrictedUser: RestrictedUser) : CacheEventDetail()
    data class OnUserUnbanned(val user: User) : CacheEventDetail()
    /**
     * Created and updated events carry the full key-to-value map, while the deleted variant
     * carries only the removed keys.
     */
    data class OnMetaDataCreated(val metaDataMap: Map<String, String>) : CacheEventDetail()
    data class OnMetaDataUpdated(val metaDataMap: Map<String, String>) : CacheEventDetail()
    data class OnMetaDataDeleted(val keys: List<String>) : CacheEventDetail()
    data class OnMetaCountersCreated(val metaCounterMap: Map<String, Int>) : CacheEventDetail()
    data class OnMetaCountersUpdated(val metaCounterMap: Map<String, Int>) : CacheEventDetail()
    data class OnMetaCountersDeleted(val keys: List<String>) : CacheEventDetail()
    /**
     * The inviter may be null, and invitees is a mutable ArrayList, so changing it after
     * construction also changes this event's equality and hash.
     */
    data class OnUserReceivedInvitation(val inviter: User?, val invitees: ArrayList<User>) : CacheEventDetail()
    data class OnUserDeclinedInvitation(val inviter: User?, val invitee: User) : CacheEventDetail()
    /**
     * Joining carries a Member, while leaving carries only a plain User.
     */
    data class OnUserJoined(val user: Member) : CacheEventDetail()
    data class OnUserLeft(val user: User) : CacheEventDetail()

    /** The channel events that carry no payload beyond the channel (the collections' channel handler). */
    sealed class SignalEvent : CacheEventDetail()
    object OnMemberCountChanged : SignalEvent()
    object OnDeliveryStatusUpdated : SignalEvent()
    object OnPinnedMessageUpdated : SignalEvent()
    object OnReadStatusUpdated : SignalEvent()
    object OnTypingStatusUpdated : SignalEvent()
    object OnChannelChanged : SignalEvent()
    object OnChannelDeleted : SignalEvent()
    object OnChannelFrozen : SignalEvent()
    object OnChannelUnfrozen : SignalEvent()
    object OnOperatorUpdated : SignalEvent()
    object OnChannelHidden : SignalEvent()
}
