// Stand-in for the Truecaller sign-in SDK (com.truecaller.android.sdk.oAuth.TcSdk), which no
// served artifact provides. It reports that the Truecaller app is not there, so the registration
// screen hides its Truecaller button and takes its OTP path.
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

public final class TcSdk {

    /** Error code reported when an authorization is asked for while the flow is not usable. */
    private static final int ERROR_TYPE_TRUECALLER_NOT_AVAILABLE = 1;

    private static TcSdk instance;

    private final TcSdkOptions options;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static void clear() {
        instance = null;
    }

    /** Like the SDK, this throws until init has been called. */
    public static TcSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TcSdk.init must be called first");
        }
        return instance;
    }

    /** The Truecaller app is never there for this stand-in, so the OAuth flow is never usable. */
    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setLocale(Locale locale) {
    }

    public void setCodeChallenge(String codeChallenge) {
    }

    public void setOAuthState(String state) {
    }

    public void setOAuthScopes(String[] scopes) {
    }

    /** With no Truecaller app to ask, the request fails through the caller's callback. */
    public void getAuthorizationCode(FragmentActivity activity) {
        options.callback.onFailure(
                new TcOAuthError(ERROR_TYPE_TRUECALLER_NOT_AVAILABLE, "Truecaller app is not available"));
    }

    /** No Truecaller screen is ever started, so no result belongs to this stand-in. */
    public void onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
    }
}
