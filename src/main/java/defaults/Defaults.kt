package defaults

/**
 * Used by its one caller (`app.payment.compose.ConstantResultProvider`,
 * whose last case hands back [DEFAULT]). No file names another value.
 */
enum class Defaults { DEFAULT }
