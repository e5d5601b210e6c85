/*
 * Exposes a FilePicker by forwarding clear, canSelect and fileNames straight to the wrapped
 * delegate, so their results are whatever the delegate reports.
 */
package app.attachments

import java.io.File

private class FilePickerAdapter(
    file: File,
    private val pickedFile: PickedFile?,
    private val clearPickedFile: () -> Unit,
    private val delegate: FilePickerDelegate
) : FilePicker {
    override fun clear() {
        delegate.clear()
    }

    override fun canSelect(): Boolean {
        return delegate.canSelect()
    }

    override val fileNames: List<String>
        get() = delegate.fileNames
}
