/* Stand-in for the card processor's image loader under the name its payment method tab (app.ui.wrappers.SyncOrderKeys.Content) takes it by; the tab only hands it on. */
package styles

class StyleConfig
