/*
 * Passes the tag LOADING_SCREEN to S0.y_2.e; LoadingScreen attaches this block to its box.
 */
package app.attachments

val LoadingScreenSemantics: S0.C_2.() -> Unit = {
    S0.y_2.e(this, "LOADING_SCREEN")
}
