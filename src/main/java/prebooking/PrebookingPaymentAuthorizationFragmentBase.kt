/*
 * Builds this screen's Hilt component lazily, exposes a context wrapper bound to it, and injects
 * the concrete fragment on attach. Both onAttach overloads run ensureComponentManager, which
 * creates the wrapper and the contextSet flag together. They then run inject, which gets the
 * component through generatedComponent and casts it to PrebookingPaymentAuthorizationInjector. The
 * injected flag makes later attaches skip injection, so members are set once per instance.
 */
package prebooking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.hilt.context.ContextFixUtil
import app.hilt.internal.GeneratedComponent
import app.hilt.internal.Preconditions2
import app.hilt.lifecycle.ViewModelFactories
import app.hilt.managers.ComponentContextWrapper
import app.hilt.managers.ComponentManager
import app.prebooking.PrebookingPaymentAuthorizationInjector
import app.ui.common.BaseScreenFragment
import app.ui.common.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment

/**
 * Generated fragment base of the prebooking payment authorization screen: owns a lazily created
 * component, wraps its context, and injects the concrete fragment exactly once.
 */
abstract class PrebookingPaymentAuthorizationFragmentBase<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseScreenFragment<T>(viewModelClass), GeneratedComponent {

    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var componentContextWrapper: ComponentContextWrapper? = null
    private var contextSet = false
    private var injected = false

    /** Whether the screen keeps its state across re-creation; screens opt out by overriding. */
    open val shouldRetainState: Boolean = true

    /**
     * Double-checked creation: the first read avoids locking once a manager exists, and the
     * re-check under componentLock stops two threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: ComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    /**
     * Builds the context wrapper, not the component manager; contextSet is read from the base
     * context at the same moment and is not changed afterwards.
     */
    private fun ensureComponentManager() {
        if (componentContextWrapper == null) {
            componentContextWrapper = ComponentContextWrapper(super.getContext(), this)
            contextSet = ContextFixUtil.isContextWrapped(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Before attach the base context is null and this returns null, unless contextSet was true
        // when the wrapper was built.
        if (super.getContext() != null || contextSet) {
            ensureComponentManager()
            return componentContextWrapper
        }
        return null
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContextWrapper
        // Fails if a wrapper already exists for a different activity, since that wrapper would
        // still point at the old one.
        Preconditions2.checkState(
            contextWrapper == null || ComponentManager.getActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PrebookingPaymentAuthorizationInjector)
                .injectPaymentAuthorization(this as PrebookingPaymentAuthorizationFragment)
        }
    }
}
