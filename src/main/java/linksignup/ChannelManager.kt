package linksignup

/**
 * The link sign-up form's state, as its state syncs hand it from the form's state holder to the
 * form's change callback (written from `LinkSignupStateSync` and `LinkOptionalSignupStateSync`,
 * which read nothing in it).
 */
class ChannelManager
