package app.clearusercache

import custom.fields.store.CustomFieldsStore

/**
 * The application preferences that name the signed-in user and accounts; logout writes those keys
 * empty.
 */
class ClearUserCacheUseCase(val preferences: CustomFieldsStore)
