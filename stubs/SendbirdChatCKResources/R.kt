/**
 * Stand-in for the chat kit's resource class under the name the verification screen reads it by:
 * its strings are the app's own (src/main/res/values/account_strings.xml).
 */
@file:Suppress("ClassName", "ObjectPropertyName")

package SendbirdChatCKResources

object R {
    object string {
        @JvmField val sb_text_verification_send_otp_title = app.R.string.sb_text_verification_send_otp_title
        @JvmField val sb_text_verification_send_otp_content = app.R.string.sb_text_verification_send_otp_content
    }
}
