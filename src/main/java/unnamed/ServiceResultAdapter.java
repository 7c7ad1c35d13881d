/*
 * One object implementing four separate interfaces, so callers reach only the behavior of the
 * interface they use. It builds stream fetchers from a fetch context and turns a service response
 * into its Bundle or an IOException. It also waits on unpacking native library sources by briefly
 * taking their directory lock. It reports NO_SOURCE from toString when kind is 4.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ServiceResultAdapter implements ResponseUnwrapper, FetcherFactory, ErrorHandler, LoaderSource {
    /**
     * The shared instance has kind 9, which toString does not special-case, so it prints the
     * default object text.
     */
    public static final ServiceResultAdapter SHARED = new ServiceResultAdapter(9);
    public final int kind;

    public ServiceResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public DataFetcher createFetcher(FetchContext context) {
        // Wraps whatever the context builds for turning a SourceModel into an InputStream.
        return new StreamDataFetcher(context.build(SourceModel.class, InputStream.class));
    }

    @Override
    public Object unwrapBundle(ServiceResponse response) throws IOException {
        if (response.isSuccessful()) {
            return (Bundle) response.getResult();
        }
        // The failure cause is logged only when debug logging is on for the Rpc tag.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(response.getException())));
        }
        // Every failed response throws, with SERVICE_NOT_AVAILABLE as the message and the
        // response's exception as the cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", response.getException());
    }

    @Override
    public boolean waitForUnpacking(UnsatisfiedLinkError error, SoSourceEntry[] sources) {
        for (SoSourceEntry soSourceEntry : sources) {
            if (soSourceEntry instanceof UnpackingSoSource) {
                DirectorySource unpackingSoSource = (UnpackingSoSource) soSourceEntry;
                Log.e("SoLoader", "Waiting on SoSource ".concat(soSourceEntry.getName()));
                File file = new File(unpackingSoSource.directory, "dso_lock");
                try {
                    // Taking and releasing the lock waits for a running unpack to finish
                    FileLocker.lock(unpackingSoSource.directory, file).close();
                } catch (Exception e) {
                    // A failed lock is only logged, so the loop still waits on the remaining
                    // sources.
                    Log.e("fb-UnpackingSoSource", "Encountered exception during wait for unpacking trying to acquire file lock for " + unpackingSoSource.getClass().getName() + " (" + unpackingSoSource.directory + "): ", e);
                }
            }
        }
        // Returns true even when no unpacking source was found or a lock failed.
        return true;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "NO_SOURCE";
            default:
                return super.toString();
        }
    }
}
