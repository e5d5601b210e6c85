/*
 * Concrete LibraryVersion that holds a name and a version, with value equality against any
 * LibraryVersion implementation through its getters.
 */
package app.libraryversion;

import app.strings.StringBuilders;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked; libraryName is stored as given, while equals and hashCode
        // dereference it.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares through the getters, so an instance of another LibraryVersion subclass with the
        // same name and version counts as equal.
        if (object instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) object;
            return this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, and multiplication binds before XOR, giving ((nameHash ^
        // 1000003) * 1000003) ^ versionHash, with int overflow wrapping.
        return (this.libraryName.hashCode() ^ 0xf4243) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
        return StringBuilders.appendAndBuild(this.version, "}", stringBuilder);
    }
}
