package modules;

/** The user name module, the receiver of UserNameProviders; it holds nothing. */
public final class UserNameModule {
}
