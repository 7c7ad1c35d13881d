/*
 * Immutable pair of strings kept as given; nothing here checks or defaults either id.
 */
package unnamed;

/** The Firebase app's options: application id and, if set, the GCM sender id. */
public final class AppInfo {
    public final String applicationId;
    public final String gcmSenderId;

    public AppInfo(String applicationId, String gcmSenderId) {
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }
}
