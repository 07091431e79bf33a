// Stand-in for the Truecaller sign-in SDK (com.truecaller.android.sdk.oAuth.CodeVerifierUtil), which
// no served artifact provides: the PKCE code verifier and its S256 code challenge (RFC 7636).
package com.truecaller.android.sdk.oAuth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class CodeVerifierUtil {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private CodeVerifierUtil() {
    }

    /** 32 random bytes, base64url-encoded without padding (43 characters). */
    public static String generateRandomCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, FLAGS);
    }

    /** base64url(SHA-256(verifier)) without padding, or null when SHA-256 is unavailable. */
    public static String getCodeChallenge(String codeVerifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, FLAGS);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
