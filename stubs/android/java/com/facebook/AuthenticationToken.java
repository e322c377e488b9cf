/*
 * Stands in for the Facebook SDK's AuthenticationToken (com.facebook.android:facebook-login), which
 * is not available here. Facebook login is not available in this build: no token is ever issued.
 */
package com.facebook;

public final class AuthenticationToken {
    private AuthenticationToken() { }

    /** No Facebook session exists here. */
    public static AuthenticationToken getCurrentAuthenticationToken() { return null; }
}
