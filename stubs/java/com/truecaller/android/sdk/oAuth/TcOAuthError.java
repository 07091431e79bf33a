// Stand-in for the Truecaller sign-in SDK (com.truecaller.android.sdk.oAuth.TcOAuthError), which no
// served artifact provides: the code and message of a failed request.
package com.truecaller.android.sdk.oAuth;

public final class TcOAuthError {
    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
