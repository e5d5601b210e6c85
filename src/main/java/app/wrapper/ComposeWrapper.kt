/*
 * Only holds a FlowNavigator as a public delegate and adds no behaviour.
 */
package app.wrapper

import app.navigation2.FlowNavigator

class ComposeWrapper(val delegate: FlowNavigator) {
}
