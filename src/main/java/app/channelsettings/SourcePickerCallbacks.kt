/*
 * Implements ImageSourceActions: pickImage launches imagePickerState's launcher, and captureImage
 * launches cameraCapturerState's launcher.
 */
package app.channelsettings

import app.attachments.MessageStore
import app.attachments.ImagePickerState
import uh.ImageSourceActions

class SourcePickerCallbacks(
    val cameraCapturerState: MessageStore,
    val imagePickerState: ImagePickerState,
) : ImageSourceActions {
    override fun pickImage() = imagePickerState.launcher.launch()

    override fun captureImage() = cameraCapturerState.launcher.launch()
}
