/*
 * Holds one PreferenceStore, exposed read-only as value.
 */
package app.holder

import account.PreferenceStore

class ValueHolder(val value: PreferenceStore)
