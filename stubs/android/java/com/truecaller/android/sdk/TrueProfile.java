/*
 * Stands in for the Truecaller SDK's TrueProfile (com.truecaller.android:truecaller-sdk), which
 * is not available here. Truecaller sign-in is not available in this build: nothing makes a
 * profile, and the server stand-in refuses one ("not available"), so the OTP path is used.
 */
package com.truecaller.android.sdk;

/** A Truecaller user profile: the fields the app sends to the server. */
public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String payload;
    public String signature;
}
