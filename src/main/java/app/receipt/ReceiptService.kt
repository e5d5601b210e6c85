package app.receipt

/**
 * The REST API that ReviewApiModule makes its client for. No file calls a member of it.
 */
interface ReceiptService
