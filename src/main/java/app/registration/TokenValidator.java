/*
 * Judges whether an installation entry's auth token should be treated as expired. Also holds a
 * shared pattern for token-shaped strings and a static instance slot that starts as null.
 */
package app.registration;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.installation.InstallationEntry;
import app.time.Clock;

public final class TokenValidator
{
    public final Clock clock;

    public static final Pattern tokenPattern;
    public static final long maxAgeSeconds;
    public static TokenValidator instance;

    static
    {
        maxAgeSeconds = TimeUnit.HOURS.toSeconds(1L);
        // \A and \z anchor the whole input, so a match needs exactly 39 characters: a leading A,
        // then 38 ASCII letters, digits, underscores or hyphens.
        tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
        instance = null;
    }

    public TokenValidator(Clock clock)
    {
        this.clock = clock;
    }

    public final boolean isExpired(InstallationEntry installation)
    {
        // A null or empty token always counts as expired.
        if (TextUtils.isEmpty(installation.authToken))
        {
            return true;
        }

        long expiryTimestamp = installation.issuedAt + installation.expiresIn;
        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        clock.getClass();
        long now = milliseconds.toSeconds(System.currentTimeMillis());
        // Times are compared in seconds, so issuedAt and expiresIn must be in seconds. For
        // example, issuedAt 1000 and expiresIn 3600 give 4600; at now 1100 the check 4600 < 4700
        // holds, so the token is expired once less than an hour remains.
        if (expiryTimestamp < now + maxAgeSeconds)
        {
            return true;
        }
        return false;
    }
}
