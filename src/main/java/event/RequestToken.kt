package event

import chat.listener.ParticipantCallback

/** The handler a file message's sender is given, which hears how the send ended. */
typealias RequestToken = ParticipantCallback?
