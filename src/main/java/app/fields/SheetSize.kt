package app.fields

/**
 * How tall a sheet screen opens: wrapped to its content or expanded.
 */
enum class SheetSize {
    WRAP,
    EXPANDED
}
