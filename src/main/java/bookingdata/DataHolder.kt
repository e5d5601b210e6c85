/*
 * Wraps a FlowNavigator in one read-only property, data, set at construction.
 */
package bookingdata

import app.navigation2.FlowNavigator

class DataHolder(val data: FlowNavigator)
