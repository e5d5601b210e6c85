/*
 * Stand-in for appcompat's AppCompatEditText under the short name the chat's IME content listener
 * (app.chat2.InputContentListener) holds: the text field that receives the inserted content.
 */
package o;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class k extends AppCompatEditText {
    public k(Context context) {
        super(context);
    }
}
