package app.receipt

import app.core.ApiClient

/** The receipts' data source over the API client ReceiptModule hands it; nothing calls a member of it. */
class ReceiptApi(val apiClient: ApiClient<*>)
