// Stand-in for the chat vendor's scheduled file message params (com.sendbird.android.params), which
// no registry here serves: the file fields of a file message sent later.
package com.sendbird.android.params

class ScheduledFileMessageCreateParams(var fileUrl: String? = null) : BaseMessageCreateParams() {
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
}
