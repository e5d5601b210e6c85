/*
 * Declares ReasonStoreFactory, a ScopedViewModel subclass with no members. It forwards the
 * application, the provider lambda, the chat channel holder and analytics to the base.
 */
package viewmodelfactory

import android.app.Application
import viewmodel.ScopedViewModel
import app.chat.state.ChatChannelHolder
import domain.usecase.analytics.Analytics

class ReasonStoreFactory(application: Application, viewModelProvider: () -> Unit, chatChannelProvider: ChatChannelHolder, analyticsManager: Analytics) : ScopedViewModel(application,viewModelProvider,chatChannelProvider,analyticsManager) {}
