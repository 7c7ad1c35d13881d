// Stand-in for expo-file-system's WriteOptions.
package expo.modules.filesystem;

public class WriteOptions {
    /** "utf8" or "base64". */
    public String encoding = "utf8";
    public boolean append;
}
