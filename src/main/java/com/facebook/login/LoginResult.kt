/*
 * Holds the outcome of one login attempt as an immutable data value: the access token, an optional
 * authentication token, and the permissions granted and declined in that attempt. Because it is a
 * data class, two results are equal only when all four constructor values match, including the
 * private granted set.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login attempt.
 *
 * @property accessToken The new [AccessToken] for the user.
 * @property authenticationToken The [AuthenticationToken] for the user.
 * @property recentlyGrantedPermissions A set of [String] permissions that were granted in the
 * most recent login.
 * @property recentlyDeniedPermissions A set of [String] permissions that were declined in the
 * most recent login.
 * @constructor Creates a new LoginResult instance.
 *
 * @param accessToken The new [AccessToken] for the user.
 * @param authenticationToken The [AuthenticationToken] for the user.
 * @param recentlyGrantedPermissions A set of [String] permissions that were granted in the
 * most recent login.
 * @param recentlyDeniedPermissions A set of [String] permissions that were declined in the
 * most recent login.
 *
 */
data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken?,
    private val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
) {

    /**
     * Gets the new set of recently granted permissions for the login.
     *
     * @return the new set of recently granted permissions for the login.
     */
    fun getRecentlyGrantedPermissions(): Set<String> {
      // Returns the same set reference the constructor received, so the private property can be
      // read only through this method.
      return recentlyGrantedPermissions
    }


}
