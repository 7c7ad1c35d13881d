/*
 * Groups the three messaging rpc collaborators, stored untyped, and reports whether Play services
 * are present.
 */
package unnamed;

/** Messaging rpc: Play services metadata, installation ids and the rpc channel (a CompositeHelper). */
public final class GmsRpcClient {
    public final Object metadata;
    public final Object installations;
    public final Object rpc;

    public GmsRpcClient(MessagingMetadata metadata, InstallationsClient installations, CompositeHelper rpc) {
        this.metadata = metadata;
        this.installations = installations;
        this.rpc = rpc;
    }

    public boolean isServiceAvailable() {
        // Counts as available only when the metadata reports a Play services version code above
        // zero.
        return ((MessagingMetadata) metadata).getGmsVersionCode() > 0;
    }
}
