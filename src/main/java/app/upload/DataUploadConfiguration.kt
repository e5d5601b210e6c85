package app.upload

data class DataUploadConfiguration(val frequency: DataUploadFrequency, val maxBatchesPerUploadJob: Int) {

    // Upload timings derived from the base interval of the chosen frequency.
    val intervalMillis = frequency.intervalMillis
    /**
     * Timeout is ten base intervals and retry delay five, so an interval of 1000 ms gives 10000 ms
     * and 5000 ms.
     */
    val timeoutMillis = 10 * intervalMillis
    val retryDelayMillis = 5 * intervalMillis
}
