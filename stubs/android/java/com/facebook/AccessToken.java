/*
 * Stands in for the Facebook SDK's AccessToken (com.facebook.android:facebook-login), which is not
 * available here. Facebook login is not available in this build: no token is ever issued.
 */
package com.facebook;

public final class AccessToken {
    private AccessToken() { }

    /** No Facebook session exists here. */
    public static AccessToken getCurrentAccessToken() { return null; }
}
