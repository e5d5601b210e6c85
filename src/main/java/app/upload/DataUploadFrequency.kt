package app.upload

/** How often batches are uploaded: the base interval that the upload timings derive from. */
enum class DataUploadFrequency(val intervalMillis: Long) {
    FREQUENT(500L),
    AVERAGE(2_000L),
    RARE(5_000L),
}
