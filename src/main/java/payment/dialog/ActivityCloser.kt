/*
 * A ScreenHost that also provides close() to end the current screen.
 */
package payment.dialog

import app.navigation2.ScreenHost

interface ActivityCloser: ScreenHost {

    fun close()
}
