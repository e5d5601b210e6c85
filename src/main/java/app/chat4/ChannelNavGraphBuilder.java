/*
 * Adds the channel screens to a navigation host as one nested section whose route embeds a
 * specific channel URL. Each channel screen is wrapped in a BadgeState holding its content lambda
 * and fixed key. They are handed together to a ChannelGraph, which configures a fresh
 * FormController section. The built section receives the route arguments, has its decorations
 * cleared if it is a detail section, and is appended to the host's sections.
 */
package app.chat4;

import channelnav.ChannelDetailContent;
import channelnav.ChannelGraph;
import channelnav.ChannelInfoContent;
import channelnav.ChannelListContent;
import channelnav.ChannelMembersContent;
import channelnav.ChannelPlaceholder;
import app.navigation7.ChannelRoute;
import channelnav.ChannelSettingsContent;

import app.util.StringMatchers;

import kotlin.Unit;

import androidx.compose.runtime.State;

import driverdetails.DriverDetailsInfoModel;

import composition.BadgeState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import nav.FormController;
import androidx.navigation.NamedNavArgument;
import n2.L_2;
import nav.SectionState;

import navhost.SectionBase;

/**
 * Invoked with the host FormController as receiver; the captured controller, URL, view model,
 * close callback and state all flow into the detail screen content.
 */
public final class ChannelNavGraphBuilder implements Function1 {
    public final L_2 navController;
    public final String channelUrl;
    public final DriverDetailsInfoModel viewModel;
    public final Function0 onClose;
    public final State state;

    public ChannelNavGraphBuilder(L_2 navController, String channelUrl, DriverDetailsInfoModel viewModel, Function0 onClose, State state) {
        this.navController = navController;
        this.channelUrl = channelUrl;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver) {
        FormController formController = (FormController) receiver;
        // Fails fast if the host receiver is null, before any screen objects are built.
        Intrinsics.checkNotNullParameter(formController, "$this$NavHost");
        String url = this.channelUrl;
        ChannelRoute.OpenChannel args = new ChannelRoute.OpenChannel(url);

        Function0 onClose = this.onClose;
        State state = this.state;
        L_2 navController = this.navController;

        // Only the detail screen gets the view model, close callback and state; the other channel
        // screens are built from the nav controller alone.
        ChatContentLambda detailsChannelContent = new ChatContentLambda(navController, url, viewModel, onClose, state);
        BadgeState detailsScreenComposableInstance = new BadgeState(-1801985172, true, detailsChannelContent);
        // The first graph slot reuses a shared BadgeState instead of building a new one.
        BadgeState legacyComposableInstance = ChannelPlaceholder.block;

        ChannelListContent channelListContent = new ChannelListContent(navController);
        BadgeState channelListComposable$sendbird_chat_ktx_release = new BadgeState(340098642, true, channelListContent);

        ChannelDetailContent channelDetailContent = new ChannelDetailContent(navController);
        BadgeState channelDetailComposable$sendbird_chat_ktx_release = new BadgeState(1752290682, true, channelDetailContent);
        ChannelMembersContent channelMembersContent = new ChannelMembersContent(navController);
        BadgeState channelMembersComposable$sendbird_chat_ktx_release = new BadgeState(3845799, true, channelMembersContent);
        ChannelSettingsContent channelSettingsContent = new ChannelSettingsContent(navController);

        BadgeState channelSettingsComposable$sendbird_chat_ktx_release = new BadgeState(1846910388, true, channelSettingsContent);
        ChannelInfoContent channelInfoContent = new ChannelInfoContent(navController);
        BadgeState channelInfoComposable$sendbird_chat_ktx_release = new BadgeState(-1936523123, true, channelInfoContent);

        Intrinsics.checkNotNullParameter(navController, "navController");
        // Fills the {channel_url} placeholder of the route template with the URL from args, so the
        // section is bound to one channel rather than to the pattern.
        String routeWithValues = StringMatchers.replacePlaceholder("sb_route_channel/{channel_url}", "{channel_url}", args.getChannelUrl());
        // The BadgeStates are passed in a fixed positional order that differs from the order they
        // were built in, so a swap here puts screens in the wrong slots.
        ChannelGraph graph = new ChannelGraph(legacyComposableInstance, channelDetailComposable$sendbird_chat_ktx_release, channelListComposable$sendbird_chat_ktx_release, detailsScreenComposableInstance, channelMembersComposable$sendbird_chat_ktx_release, channelSettingsComposable$sendbird_chat_ktx_release, channelInfoComposable$sendbird_chat_ktx_release);

        // The new section shares the host's event source but takes the substituted route and a
        // fixed group name.
        FormController section = new FormController(formController.eventSource, routeWithValues, "sendbird_navigation_group_channel");
        // The graph is applied to the fresh section before build is called on it.
        graph.configure(section);

        SectionState sectionState = section.build();
        // Each named argument from the route args is copied into the built state's argument map by
        // name.
        for (NamedNavArgument navArgument : args.getArguments()) {
            sectionState.arguments.put(navArgument.getName(), navArgument.getArgument());
        }

        // Only a detail section has its header text, footer text and both icons cleared; other
        // section kinds are added unchanged.
        if (sectionState instanceof SectionBase.Detail) {
            SectionBase.Detail detail = (SectionBase.Detail) sectionState;
            detail.headerText = null;
            detail.footerText = null;
            detail.leadingIcon = null;
            detail.trailingIcon = null;
        }

        // The section is appended, so calling this builder twice on the same host adds two channel
        // sections.
        formController.sections.add(sectionState);

        return Unit.INSTANCE;
    }
}
