/*
 * Include and exclude modes, each carrying its lowercase string value.
 */
package app.channel.group

enum class MetaDataFilter constructor(val value: String) {
    INCLUDE("include"),
    EXCLUDE("exclude");

    companion object
}
