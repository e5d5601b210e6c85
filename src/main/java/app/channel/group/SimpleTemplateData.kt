/*
 * A value holder pairing a template key with variables whose insertion order the LinkedHashMap
 * preserves.
 */
package app.channel.group

import java.util.LinkedHashMap

data class SimpleTemplateData(val key: String, val variables: LinkedHashMap<String, Any>)
