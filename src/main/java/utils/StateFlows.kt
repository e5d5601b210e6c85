package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.collectAsState as collectFlowAsState

/** The flow's current value as composition state, composing again when it changes (the form fields' controllers). */
@Composable
fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectFlowAsState()
