package app.changelog;

/**
 * Where a change-log sync resumes: the token the server gave last, else the timestamp to start
 * from; cleared when the server rejects the token.
 */
public interface ChangelogTokenStore {
    String getToken();

    Long getTimestamp();

    void clearToken();
}
