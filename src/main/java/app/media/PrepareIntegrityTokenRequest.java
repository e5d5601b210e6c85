/*
 * Immutable request value that carries a fixed cloud project number. Its equality, hashing and
 * string form are all derived from that number alone.
 */
package app.media;

import app.strings.StringBuilders;

public final class PrepareIntegrityTokenRequest extends TokenProvider.ProjectNumberSource {

    public final long cloudProjectNumber;

    public PrepareIntegrityTokenRequest() {
        // Every instance gets the same hard-coded project number, so any two instances compare
        // equal.
        this.cloudProjectNumber = 577365562050L;
    }

    @Override
    public final long getCloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any ProjectNumberSource, not just this class, and compares only the
        // project number.
        if (obj instanceof TokenProvider.ProjectNumberSource) {
            TokenProvider.ProjectNumberSource other = (TokenProvider.ProjectNumberSource) obj;
            long otherProjectNumber = other.getCloudProjectNumber();
            if (this.cloudProjectNumber == otherProjectNumber) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long projectNumber = this.cloudProjectNumber;
        // Folds the 64-bit number into 32 bits by XOR-ing its high and low halves, then mixes the
        // result with the constant 1000003.
        int low = (int) (projectNumber >>> 32) ^ (int) projectNumber;
        int hash = low ^ 1000003;
        return hash * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PrepareIntegrityTokenRequest{cloudProjectNumber=");
        long projectNumber = this.cloudProjectNumber;
        // The webViewRequestMode part is always written as a literal 0, and no field backs it.
        return StringBuilders.appendAndBuild(projectNumber, ", webViewRequestMode=0}", builder);
    }
}
