/*
 * Stand-in for the Google sign-in service (the Play services account picker, which this machine lacks): it gives the
 * account a user would pick and the answer that the picker sends back to the activity that started
 * GoogleSignInClient's sign-in intent, in the extras GoogleSignIn.getSignedInAccountFromIntent reads.
 */
package stubs.signin;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

public final class GoogleSignInStandIn {
    private GoogleSignInStandIn() {
    }

    /** The picked account; a null email is an account that shares no address. Valid for an hour. */
    public static GoogleSignInAccount account(String id, @Nullable String email, String givenName, String familyName) {
        return GoogleSignInAccount.zaa(id, "id-token-" + id, email, givenName + " " + familyName, givenName, familyName,
                null, System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>());
    }

    /** The picker's result data for a successful sign-in. */
    public static Intent result(GoogleSignInAccount account) {
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
