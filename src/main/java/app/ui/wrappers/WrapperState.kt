package app.ui.wrappers

/**
 * The state a wrapper screen's header, body and footer are redrawn from; the recomposition
 * callbacks hand it on as their payload.
 */
interface WrapperState
