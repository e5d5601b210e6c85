// Stand-in for the payment SDK's return URL under its short package (urls.ReturnUrl): made from the
// app's package name, which a browser-based payment step returns to.
package urls;

public final class ReturnUrl {
    public final String packageName;

    public ReturnUrl(String packageName) {
        this.packageName = packageName;
    }
}
