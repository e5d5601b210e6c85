package app.clearusercache

import custom.fields.store.CustomFieldsStore

/**
 * The application preferences that name the signed-in user and accounts; logout writes those keys
 * empty. ClearUserCacheUseCaseImpl is the whole use case, which also clears the user's caches.
 */
open class ClearUserCacheUseCase(val preferences: CustomFieldsStore)
