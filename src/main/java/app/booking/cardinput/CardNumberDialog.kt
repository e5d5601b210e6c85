/*
 * Wraps the card number input in a sheet header whose toolbar shows a localized title and a close
 * icon that calls onDismiss. The three Boolean parameters go straight to the header's flags, and
 * the card state and callbacks go unchanged to CardNumberInputContent, so this composable keeps no
 * state of its own.
 */
package app.booking.cardinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

import app.coupon.cell.IconModel

import app.ui.components2.SheetHeader

import app.coupon.model.ToolbarModel


@Composable
fun CardNumberDialog(
    modifier: Modifier,
    isHeaderVisible: Boolean,
    isDraggable: Boolean,
    isDismissible: Boolean,
    onDismiss: () -> Unit,
    onCardNumberChange: (String) -> Unit,
    cardNumber: String,
    cardholderName: String?,
    isCardValid: Boolean,
    isSaveEnabled: Boolean,
    onSave: () -> Unit,
) {
    SheetHeader(
        modifier = modifier,
        // The three flags, in SheetHeader's order (its callers pass false, true, false: the input shows).
        showdraghandle = isHeaderVisible,
        enabled = isDraggable,
        selected = isDismissible,
        toolbar = ToolbarModel(
            title = stringResource(R.string.card_dialog_title),
            shouldCapitalizeTitle = false,
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_close,
                contentDescription = stringResource(R.string.close_dialog_content_description),
                onClick = onDismiss,
            )
        ),
    ) {
        // The input is the header's trailing content lambda; the caller owns cardNumber and must
        // feed each onCardNumberChange value back in for typed text to appear.
        CardNumberInputContent(
            onSave = onSave,
            cardholderName = cardholderName,
            cardNumber = cardNumber,
            onCardNumberChange = onCardNumberChange,
            isSaveEnabled = isSaveEnabled,
            isCardValid = isCardValid,
        )
    }
}
