// Stand-in for expo-file-system's DownloadOptions.
package expo.modules.filesystem;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadOptions {
    public Map<String, String> headers = new LinkedHashMap<>();
    public boolean idempotent;
}
