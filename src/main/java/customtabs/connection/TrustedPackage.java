/*
 * Snapshot of an installed package: its name, version name, a custom-tab flag, and the set of
 * SHA-512 digests of its signing certificates, each encoded as URL-safe Base64 without line
 * wrapping. Equality and hashing cover all four fields, so two snapshots match only when name,
 * version, flag and certificate set all agree.
 */
package customtabs.connection;

import P.Hash;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;

public final class TrustedPackage {
    public final String packageName;
    public final HashSet signatureHashes;
    public final String versionName;
    public final Boolean useCustomTab;

    public TrustedPackage(PackageInfo packageInfo, boolean useCustomTab) throws NoSuchAlgorithmException {
        this.packageName = packageInfo.packageName;
        // packageInfo must carry signatures; a null array makes the loop throw a
        // NullPointerException.
        Signature[] signatures = packageInfo.signatures;
        HashSet hashSet = new HashSet();
        for (Signature signature : signatures) {
            String hash;
            try {
                hash = Base64.encodeToString(MessageDigest.getInstance("SHA-512").digest(signature.toByteArray()), Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("Platform does not supportSHA-512 hashing");
            }
            // Identical certificates give identical digests and so collapse into one set entry.
            hashSet.add(hash);
        }
        this.signatureHashes = hashSet;
        this.versionName = packageInfo.versionName;
        this.useCustomTab = useCustomTab;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TrustedPackage)) {
            return false;
        }
        TrustedPackage trustedPackage = (TrustedPackage) obj;
        // Set equality ignores the order of the certificate digests.
        return this.packageName.equals(trustedPackage.packageName) && this.versionName.equals(trustedPackage.versionName) && this.useCustomTab.equals(trustedPackage.useCustomTab) && this.signatureHashes.equals(trustedPackage.signatureHashes);
    }

    public final int hashCode() {
        // The seed mixes the package name and version name through Hash.combine, using the same
        // 92821 multiplier that is applied below.
        int hashCode = Hash.combine(this.packageName.hashCode() * 92821, 92821, this.versionName);
        int i2 = (this.useCustomTab.booleanValue() ? 1 : 0) + hashCode;
        Iterator it = this.signatureHashes.iterator();
        while (it.hasNext()) {
            // Each digest's hash is folded in as i2 = i2 * 92821 + h, and int overflow simply
            // wraps.
            i2 = (i2 * 92821) + ((String) it.next()).hashCode();
        }
        return i2;
    }

    public TrustedPackage() {
        throw null;
    }
}
