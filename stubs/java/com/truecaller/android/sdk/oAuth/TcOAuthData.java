// Stand-in for the Truecaller sign-in SDK (com.truecaller.android.sdk.oAuth.TcOAuthData), which no
// served artifact provides: the authorization code of a successful request.
package com.truecaller.android.sdk.oAuth;

public final class TcOAuthData {
    private final String authorizationCode;

    public TcOAuthData(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
