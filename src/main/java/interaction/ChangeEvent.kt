package interaction

/** A form section's checkbox changing (CheckedStateListener): whether it is now checked. */
class ChangeEvent(val isChecked: Boolean)
