/*
 * Suspend function that simply calls the given action once.
 */
package app.attachments

internal suspend fun PagedLazyColumnEffect(onAction: () -> Unit) {
    onAction()
}
