package app.composables

/** The key a form field's value is paired with. */
class RideKey
