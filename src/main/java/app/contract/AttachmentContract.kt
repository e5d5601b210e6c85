package app.contract

/**
 * What the message input's attachment menu does on its four entries (`app.chat5.AttachmentMenuItems`):
 * take a photo, capture a video, pick from the gallery, pick a document. Written from that caller.
 */
interface AttachmentContract {
    fun takePhoto()
    fun captureVideo()
    fun pickFromGallery()
    fun pickDocument()
}
