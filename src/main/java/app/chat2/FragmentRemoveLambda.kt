/*
 * Runs one of three actions over the captured value, chosen by kind. Kind 0 fails a lifecycle
 * callback with ApiException code 800701, wrapping the captured throwable. Kind 1 removes the
 * fragment in the given container from the captured FragmentManager. Other kinds pass the captured
 * list to onGroupChannelsChanged.
 */
package app.chat2

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.channel.group.GroupChannel
import channel2.SdkCallback as ChatLifecycleScope
import chat.listener.GroupChannelEventListener as GroupChannelBroadcastScope
import exception.ApiException
import java.util.ArrayList

internal class FragmentRemoveLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return invoke(p1 as ChatLifecycleScope)
            1 -> return invoke(p1 as FragmentContainerView)
            else -> return invoke(p1 as GroupChannelBroadcastScope)
        }
    }

    private fun invoke(chatLifecycleScope: ChatLifecycleScope) {
        val throwable = captured as Throwable
        chatLifecycleScope.onError(ApiException(800701, throwable))
    }

    private fun invoke(fragmentContainerView: FragmentContainerView) {
        // The safe cast makes a null manager find no fragment, so nothing is removed; the
        // container's view id is the lookup key.
        val findFragmentById = (captured as FragmentManager?)?.findFragmentById(fragmentContainerView.id)
        if (findFragmentById != null) {
            val fragmentManager: FragmentManager = captured as FragmentManager
            // A transaction committed after state is saved throws IllegalStateException, so the
            // removal is skipped in that case.
            if (!fragmentManager.isStateSaved) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(findFragmentById)
                // commitNow applies the removal before returning instead of scheduling it for
                // later.
                fragmentTransaction.commitNow()
            }
        }
    }

    private fun invoke(groupChannelBroadcastScope: GroupChannelBroadcastScope) {
        groupChannelBroadcastScope.onGroupChannelsChanged(captured as ArrayList<GroupChannel>)
    }
}
