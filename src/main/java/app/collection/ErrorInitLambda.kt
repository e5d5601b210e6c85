/*
 * Runs an action chosen by type: 0 reports the stored exception to an item list listener wrapped
 * in an ApiException with code 0, 1 builds a ChatMediaViewModel over a repository for the media
 * source.
 */
package app.collection

import app.channel.group.GroupChannel
import app.handler.ItemListListener
import exception.ApiException

class ErrorInitLambda(
    val value: Any?,
    val type: Int
) : Function1<Any, Any> {

    /**
     * An instance built this way has type 2, so invoke falls to the last branch and returns Unit.
     */
    constructor(channel: GroupChannel, requestLimit: Long)
            : this(channel, 2)

    override fun invoke(it: Any): Any {
        return when (type) {
            0 -> ((value as Exception)).let { error ->
                (it as ItemListListener).onItemsReceived(null, ApiException(0, error))
                Unit
            }
            1 -> ((value as MediaParams).source).let { source ->
                (it as InitializerScope).run {
                    val repo = ChatScreenRepository(source)
                    ChatMediaViewModel(repo, androidx.lifecycle.f0_2.a(it))
                }
            }
            else -> Unit
        }
    }
}
