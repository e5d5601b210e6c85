/*
 * Composable wrapper that forwards its captured channel name, URL, view model, close callback and
 * chat view model to ChatScreenKt.ChannelDialog when called with a composer and changed flags. The
 * changed value captured at construction is updated with bit 0 set before the dialog is called,
 * and the changed argument passed in is only checked for null.
 */
package app.chat4;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import driverdetails.DriverDetailsInfoModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function shape, composer then an Integer, so it can be scheduled again with the
 * same captured inputs.
 */
public final class ChannelScreenContent implements Function2 {
    public final int changed;
    public final String channelName;
    public final String channelUrl;
    public final DriverDetailsInfoModel viewModel;
    public final Function0 onClose;
    public final ChatViewModel content;

    public ChannelScreenContent(String channelName, String channelUrl, DriverDetailsInfoModel viewModel, Function0 onClose, ChatViewModel content, int changed) {
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.viewModel = viewModel;
        this.onClose = onClose;

        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();

        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ChatViewModel content = this.content;
        Function0 onClose = this.onClose;
        DriverDetailsInfoModel viewModel = this.viewModel;
        String channelUrl = this.channelUrl;
        // Arguments are forwarded in order: name, URL, view model, close callback, then chat view
        // model.
        ChatScreenKt.ChannelDialog(this.channelName, channelUrl, viewModel, onClose, content);
        return Unit.INSTANCE;
    }
}
