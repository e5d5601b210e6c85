package defaults

/**
 * Not in the first commit; written from its one caller (`app.payment.compose.ConstantResultProvider`,
 * whose last case hands back [DEFAULT]). No file names another value.
 */
enum class Defaults { DEFAULT }
