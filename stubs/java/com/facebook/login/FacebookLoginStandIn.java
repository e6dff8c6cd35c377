/*
 * Stand-in for the Facebook login service (the Facebook app or its web dialog, which this machine lacks): it answers
 * the FacebookActivity intent that LoginManager starts with the login result a user's consent gives, an access token
 * for the given user id with the permissions the request asked for. It sits in LoginManager's package to build the
 * result the way the login dialog does.
 */
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class FacebookLoginStandIn {
    private FacebookLoginStandIn() {
    }

    /** The result data for the login intent LoginManager started, signing userId in for an hour. */
    public static Intent result(Intent loginIntent, String userId) {
        LoginClient.Request request = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        Date now = new Date();
        AccessToken token = new AccessToken("fb-token-" + UUID.randomUUID(), request.getApplicationId(), userId,
                request.getPermissions(), new ArrayList<>(), new ArrayList<>(), AccessTokenSource.WEB_VIEW,
                new Date(now.getTime() + 3_600_000L), now, new Date(now.getTime() + 86_400_000L));
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
