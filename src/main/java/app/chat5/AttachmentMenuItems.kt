/*
 * Builds the attachment menu for the message input. It has four entries in a fixed order: photo,
 * video, gallery and document. Each entry forwards its click to one method of the given
 * AttachmentContract.
 */
package app.chat5

import app.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.attachments.DefaultDialogMenuDetail
import app.attachments.DialogMenuDetail
import app.contract.AttachmentContract

/**
 * Must run inside composition, because titles and icons are resolved through stringResource and
 * painterResource.
 */
@Composable
fun AttachmentMenuItems(handler: AttachmentContract): List<DialogMenuDetail> {
    // Read once, so all four entries share the theme's primary colour as their icon tint.
    val iconTint = MaterialTheme.colorScheme.primary
    // Each key is a distinct constant string, so entries can be told apart by key. The click
    // lambdas capture handler and call it only when an entry is tapped.
    return listOf(
        DefaultDialogMenuDetail(
            key = "MESSAGE_INPUT_MENU_TAKE_PHOTO",
            title = stringResource(R.string.message_input_menu_take_photo),
            onClick = { handler.takePhoto() },
            icon = painterResource(R.drawable.ic_photo_capture_48px),
            color = iconTint
        ),
        DefaultDialogMenuDetail(
            key = "MESSAGE_INPUT_MENU_CAPTURE_VIDEO",
            title = stringResource(R.string.message_input_menu_capture_video),
            onClick = { handler.captureVideo() },
            icon = painterResource(R.drawable.ic_photo_capture_48px),
            color = iconTint
        ),
        DefaultDialogMenuDetail(
            key = "MESSAGE_INPUT_MENU_GALLERY",
            title = stringResource(R.string.message_input_menu_gallery),
            onClick = { handler.pickFromGallery() },
            icon = painterResource(R.drawable.ic_gallery_48px),
            color = iconTint
        ),
        DefaultDialogMenuDetail(
            key = "MESSAGE_INPUT_MENU_DOCUMENT",
            title = stringResource(R.string.message_input_menu_document),
            onClick = { handler.pickDocument() },
            icon = painterResource(R.drawable.ic_document_48px),
            color = iconTint
        )
    )
}
