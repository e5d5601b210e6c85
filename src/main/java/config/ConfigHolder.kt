/*
 * Holds a PreferenceStore in a public property and adds nothing else.
 */
package config

import account.PreferenceStore

internal class ConfigHolder(val config: PreferenceStore)
