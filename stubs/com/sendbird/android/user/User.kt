// Stand-in for the chat vendor's user model (com.sendbird.android.user): the chat SDK's user is
// app.push2.AuthUser (a user parsed from the chat server's JSON); the SDK files name
// it under the vendor's package.
package com.sendbird.android.user

typealias User = app.push2.AuthUser
