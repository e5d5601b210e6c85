package account

import custom.fields.store.CustomFieldsStore

// Keeps only the store; the preference store argument is accepted but not held.
public class AuthWrapper(public val service: CustomFieldsStore, preferenceStore: PreferenceStore)
