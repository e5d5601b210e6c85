package app.signup.code;

/**
 * The sign-up verification code screen's member injection entry point, which the fragment component base
 * (LargeComponentBase) implements. It declares no inject method, and nothing calls one.
 */
public interface VerificationCodeInjector {
}
