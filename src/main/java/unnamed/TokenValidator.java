package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Validates an {@link AuthToken} based on the expiration time.
 */
public final class TokenValidator {

    /**
     * The whole string must be "A" followed by exactly 38 letters, digits, underscores or hyphens,
     * 39 characters in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenValidator instance;

    public final TimeSource clock;

    public TokenValidator(TimeSource clock) {
        this.clock = clock;
    }

    // Returns true when the token is empty or expires within the next hour.
    public final boolean isExpired(AuthToken authToken) {
        if (!TextUtils.isEmpty(authToken.value)) {
            // Compared in seconds: issued at 1000 with ttl 3600 ends at 4600, and at now 2000 the
            // limit is 5600, so isExpired returns true.
            long expiresAt = authToken.issuedAt + authToken.ttl;
            if (expiresAt >= (clock.currentTimeMillis() / 1000L) + 3600L)
                return false;
        }
        return true;
    }
}
