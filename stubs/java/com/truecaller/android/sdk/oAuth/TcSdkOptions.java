// Stand-in for the Truecaller sign-in SDK (com.truecaller.android.sdk.oAuth.TcSdkOptions), which no
// served artifact provides. It carries the caller's callback; the button and sheet styling
// options are accepted and ignored, because the stand-in never shows the Truecaller sheet.
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

public final class TcSdkOptions {

    final TcOAuthCallback callback;

    private TcSdkOptions(Builder builder) {
        this.callback = builder.callback;
    }

    public static final class Builder {
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.callback = callback;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder ctaText(int ctaText) {
            return this;
        }

        public Builder buttonShapeOptions(int shape) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public Builder sdkOptions(int sdkOptions) {
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
