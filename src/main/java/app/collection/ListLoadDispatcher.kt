/*
 * Delivers a load result to a GroupChannelsCallback. errorRef is read at invocation, not
 * construction: if it holds an error, the callback gets a null list and that error, otherwise the
 * list and no error.
 */
package app.collection

import app.channel.group.GroupChannel
import exception.ApiException
import chat.listener.GroupChannelsCallback
import kotlin.jvm.internal.Ref

internal class ListLoadDispatcher(
    private val errorRef: Ref.ObjectRef<ApiException?>,
    private val list: ArrayList<GroupChannel>,
    private val handler: GroupChannelCollection
) : Function1<GroupChannelsCallback, Unit> {
    override fun invoke(p1: GroupChannelsCallback) {
        if (errorRef.element !== null) {
            p1.onResult(null, errorRef.element)
        } else {
            p1.onResult(list, null)
        }
    }

}
