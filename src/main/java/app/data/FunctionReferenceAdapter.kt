/*
 * Adapts two bound two-argument functions to one Function2 reference and chooses between them by
 * caseIndex. A value of 0 calls createChannel on a ChannelManager receiver. Any other value starts
 * the suspend function fetchTimes on a BookingScreen receiver with the given continuation.
 */
package app.data

import app.data.ChannelManager
import app.channel.group.ChannelType
import app.navigation2.BookingScreen
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import java.time.ZonedDateTime

class FunctionReferenceAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // The receiver and arguments are cast without checks, so a mismatched type throws
        // ClassCastException here.
        0 -> (receiver as ChannelManager).createChannel(p1 as ChannelType, p2 as JsonObject)
        else -> (receiver as BookingScreen)::fetchTimes.startCoroutineUninterceptedOrReturn(p1 as ZonedDateTime, p2 as Continuation<app.result.Result<ZonedDateTime>>)
    }
}
