// Stand-in for the chat vendor's thumbnail size (com.sendbird.android.message), which no registry
// here serves: the largest width and height of a thumbnail the server is asked to make.
package com.sendbird.android.message

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)
