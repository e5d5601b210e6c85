// Stand-in for the payment SDK's empty form spec under its short name (forms.FormSpecSerializer):
// the one object a form with no fields is.
package forms

object FormSpecSerializer
