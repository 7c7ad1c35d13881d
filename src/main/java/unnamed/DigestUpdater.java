/*
 * Hook that folds one option into a digest, given the option's key bytes.
 */
package unnamed;

import java.security.MessageDigest;

/** Adds an option's key and value to a cache-key digest. */
public interface DigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
