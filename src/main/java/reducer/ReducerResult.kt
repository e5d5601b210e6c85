package reducer

/** What a settings reducer hands on; `app.chat6.ChatUiHelpers.defaultResult` takes it and reads no member. Written from that caller. */
class ReducerResult
