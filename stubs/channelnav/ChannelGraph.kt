/*
 * Stand-ins for the chat UI kit's channel navigation graph (outside code) under the names the
 * files call: ChannelGraph adds the kit's channel routes with the screen contents it is handed.
 * The kit's own screens besides the channel (list, detail, members, settings, info) are not stood
 * in: nothing the app opens navigates to them, so their contents compose nothing.
 */
package channelnav

import androidx.compose.runtime.Composer
import composition.BadgeState
import nav.FormController
import nav.NavController
import nav.SectionState

/** The kit's channel routes, each with its screen's content; [channel] is the channel screen of `sb_route_channel/{channel_url}`. */
class ChannelGraph(
    val legacy: BadgeState,
    val detail: BadgeState,
    val list: BadgeState,
    val channel: BadgeState,
    val members: BadgeState,
    val settings: BadgeState,
    val info: BadgeState,
) {
    fun configure(section: FormController) {
        section.sections += SectionState("sb_route_channels", list)
        section.sections += SectionState("sb_route_channel/{channel_url}", channel)
        section.sections += SectionState("sb_route_channel_legacy/{channel_url}", legacy)
        section.sections += SectionState("sb_route_channel_detail/{channel_url}", detail)
        section.sections += SectionState("sb_route_channel_members/{channel_url}", members)
        section.sections += SectionState("sb_route_channel_settings/{channel_url}", settings)
        section.sections += SectionState("sb_route_channel_info/{channel_url}", info)
    }
}

/** A kit screen the app does not open: composes nothing. */
open class KitScreenContent(val navController: NavController) : (Any?, Composer, Int) -> Unit {
    override fun invoke(argument: Any?, composer: Composer, changed: Int) {}
}

class ChannelListContent(navController: NavController) : KitScreenContent(navController)
class ChannelDetailContent(navController: NavController) : KitScreenContent(navController)
class ChannelMembersContent(navController: NavController) : KitScreenContent(navController)
class ChannelSettingsContent(navController: NavController) : KitScreenContent(navController)
class ChannelInfoContent(navController: NavController) : KitScreenContent(navController)

object ChannelPlaceholder {
    @JvmField val block = BadgeState(0, false, { _: Any?, _: Composer, _: Int -> })
}
