/*
 * An empty class that takes on the AppSettings interface and adds nothing of its own.
 */
package app.misc

import app.update.AppSettings

class Placeholder : AppSettings
