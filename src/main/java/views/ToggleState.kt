package views

import kotlinx.coroutines.flow.MutableStateFlow

/** A switch's on/off state, which a tap flips. */
class ToggleState(val state: MutableStateFlow<Boolean>)
