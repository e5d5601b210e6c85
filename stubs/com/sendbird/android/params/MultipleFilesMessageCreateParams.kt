// Stand-in for the chat vendor's multiple files message params (com.sendbird.android.params), which
// no registry here serves: the files of one message.
package com.sendbird.android.params

import com.sendbird.android.message.UploadableFileInfo

class MultipleFilesMessageCreateParams(val uploadableFileInfoList: List<UploadableFileInfo>) : BaseMessageCreateParams()
