/*
 * Holds the release channel chosen at start-up and builds the emoji font configuration from
 * installed font providers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The release channel picked at start-up, and the emoji font configuration. */
public final class ReleaseConfig {
    /**
     * Volatile, so a channel set at start-up is visible to other threads; it stays STABLE until
     * set.
     */
    public static volatile ReleaseChannel channel = ReleaseChannel.STABLE;

    private ReleaseConfig() {
    }

    /** Font config from the first system emoji font provider; null when there is none. */
    @SuppressWarnings("deprecation")
    public static FontRequestConfig createFontConfig(Context context) {
        PackageManager pm = context.getPackageManager();
        // Asks for content providers that answer the emoji font intent; the first one that passes
        // the checks below wins.
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // Only providers of system apps are used; entries without provider or application info
            // are skipped.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                List<byte[]> certs = new ArrayList<>();
                // GET_SIGNATURES is deprecated, hence the suppression; each signing certificate is
                // added as raw bytes.
                for (Signature s : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certs.add(s.toByteArray());
                }
                // All certificates form one set, wrapped in a single-element list because
                // FontRequest takes a list of certificate sets.
                FontRequest request = new FontRequest(provider.authority, provider.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(certs));
                return new FontRequestConfig(new EmojiFontLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // try the next provider
            }
        }
        // No provider passed the checks, so callers must handle null.
        return null;
    }
}
