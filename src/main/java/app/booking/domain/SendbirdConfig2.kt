/*
 * Holds four required strings for Sendbird chat: application id, channel URL, user id and access
 * token; toString prints all four under DomainSendbirdConfig.
 */
package app.booking.domain

data class SendbirdConfig2(val applicationId: String,
                           val channelUrl: String,
                           val userId: String,
                           val accessToken: String) {
    override fun toString(): String =
            "DomainSendbirdConfig(applicationId=$applicationId, channelUrl=$channelUrl, userId=$userId, " +
                    "accessToken=$accessToken)"
}
