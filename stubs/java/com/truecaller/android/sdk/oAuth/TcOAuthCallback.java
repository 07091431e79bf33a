// Stand-in for the Truecaller sign-in SDK (com.truecaller.android.sdk.oAuth.TcOAuthCallback), which
// no served artifact provides: the result callback of an authorization request.
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
