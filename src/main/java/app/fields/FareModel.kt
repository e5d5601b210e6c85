/*
 * Fare display data whose fields are all var, so holders update it in place. The defaults give a
 * hidden fare with no text.
 */
package app.fields

data class FareModel(var label: String? = null,
                     var estimatedFare: String? = null,
                     var isVisible: Boolean = false,
                     var contentDescriptor: String? = null)
