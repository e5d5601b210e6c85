/*
 * Loads the custom field definitions from the repository, stores them on the view model and turns
 * each supported field into a UI model. Each model's callbacks send value changes, focus changes,
 * clicks and clears back to the view model. A Success with fields posts the models to favourites
 * and sets the view state. An empty field list, or any result that is not a Success, emits an
 * error and cancels.
 */
package app.customfields

import app.coupon.model.CustomFieldSelectModel
import app.coupon.model.CustomFieldTextModel
import app.coupon.model.InputFieldModel
import app.customfields.domain.CustomFieldSelect
import app.customfields.domain.CustomFieldText
import app.result.Result

suspend fun CustomFieldsViewModel.fetchCustomFields() {
    val result = repository.getFields()

    when (result) {
        is Result.Success -> {
            // The fields are stored before the emptiness check, so an empty result still replaces
            // the fields fetched before.
            customFields = result.data

            if (result.data.fields.isNotEmpty()) {
                // Fields of other types map to null and are dropped by mapIndexedNotNull, but the
                // index still counts them, so isFirst is true only when the first fetched field is
                // a supported one.
                val favourites = customFields?.let { fetched ->
                    fetched.fields.mapIndexedNotNull { index, field ->
                        val isFirst = index == 0
                        when (field) {
                            is CustomFieldSelect -> {
                                // Required fields get a trailing asterisk, so the label "Name"
                                // becomes "Name *".
                                val label = if (field.isRequired) "${field.label} *" else field.label
                                // Select models also carry click and clear handlers and start with
                                // no options, while text models below get only value and focus
                                // handlers.
                                CustomFieldSelectModel(
                                    field.id,
                                    InputFieldModel(
                                        label = label,
                                        hint = field.hint,
                                        isFirst = isFirst,
                                        isError = false,
                                        onValueChange = { value -> onFieldValueChange(field, value) },
                                        onClick = { onSelectClick(field) },
                                        options = emptyList(),
                                        onFocusChange = { focused -> onFieldFocusChange(field, focused) },
                                        onClear = { onSelectClear(field) },
                                    ),
                                )
                            }
                            is CustomFieldText -> {
                                val label = if (field.isRequired) "${field.label} *" else field.label
                                CustomFieldTextModel(
                                    field.id,
                                    InputFieldModel(
                                        label = label,
                                        hint = field.hint,
                                        isFirst = isFirst,
                                        isError = false,
                                        onValueChange = { value -> onFieldValueChange(field, value) },
                                        onFocusChange = { focused -> onFieldFocusChange(field, focused) },
                                    ),
                                )
                            }
                            else -> null
                        }
                    }
                } ?: emptyList()

                // Show the list of custom fields
                this.favourites.postValue(favourites)
                setViewState(0)
            } else {
                // Fetched data, but nothing was returned
                emitErrorAndCancel()
            }
        }

        else -> emitErrorAndCancel()
    }
}
