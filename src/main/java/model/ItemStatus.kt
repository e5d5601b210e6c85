package model

/** The status of an item of the item screen; `StatusSelector` falls back to [Unknown]. */
enum class ItemStatus {
    Unknown,
}
