package composables

/**
 * The state a form section's blocks (FormComposables, DialogContent, DialogField's callers) are
 * handed; none of them reads into it.
 */
class DialogHolder
