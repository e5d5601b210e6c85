package pagelist

/**
 * The second value `app.chat.send.DispatchTask`'s other kind hands its callback beside the
 * selection; a type only, as that caller reads nothing of it. Written from that caller.
 */
interface MessageUpdateInfo
