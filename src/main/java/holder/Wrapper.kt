/*
 * Holds one DriversNetworkDataSource as a read-only value.
 */
package holder

import app.drivers.DriversNetworkDataSource

class Wrapper(val value: DriversNetworkDataSource)
