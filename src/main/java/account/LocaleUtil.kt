package account

import android.os.LocaleList

/** The device's languages as the ui_locales value of an OAuth 2 request: tags, space-separated. */
object LocaleUtil {
    fun getOAuth2UILocalesFromLocaleList(): String = LocaleList.getDefault().toLanguageTags().replace(',', ' ')
}
