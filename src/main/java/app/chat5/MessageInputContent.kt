/*
 * Passes its ten arguments, unchanged and in the same order, to MessageInputLayout.
 */
package app.chat5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.input.MessageInputLayout

/**
 * onSendClick may be null and is passed on as null; onRecordingStopped receives a Long value from
 * the layout.
 */
@Composable
fun MessageInputContent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    inputMode: MessageInputMode,
    isLoading: Boolean,
    isVisible: Boolean,
    onRecordingStopped: (Long) -> Unit,
    onSendClick: (() -> Unit)?,
    onAttachClick: () -> Unit,
    onFormattingClick: () -> Unit
) = MessageInputLayout(
    value,
    onValueChange,
    modifier,
    inputMode,
    isLoading,
    isVisible,
    onRecordingStopped,
    onSendClick,
    onAttachClick,
    onFormattingClick
)
