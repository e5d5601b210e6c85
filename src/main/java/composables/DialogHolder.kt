package composables

/**
 * The state a form section's blocks (FormComposables, DialogContent, DialogField's callers) are
 * handed: whether its checkbox is checked ([stateHolder], which CheckedStateListener sets).
 */
class DialogHolder {
  @JvmField val stateHolder = Jm.j0_2(false)
}
