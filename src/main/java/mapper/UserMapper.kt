package mapper

import com.belronex.core.data.model.user.User
import domain.user.DomainUser
import java.util.Locale

/** The signed-in user as the backend sends it, in the app's form: missing names and contacts empty. */
fun User.toDomainUser(): DomainUser = DomainUser(
    id = id.orEmpty(),
    firstName = givenName.orEmpty(),
    lastName = familyName.orEmpty(),
    email = email.orEmpty(),
    phone = phone.orEmpty(),
    analyticsId = analyticsId,
    emailVerified = emailVerified,
    locale = communicationLanguage?.let(Locale::forLanguageTag),
)
