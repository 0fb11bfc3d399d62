/*
 * Stand-in for the Google Play games sign-in glue: there is no account service here, so a
 * user-initiated sign-in succeeds at once and no player data leaves the app.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
	private GoogleApiClient apiClient = new GoogleApiClient();
	private boolean signedIn = false;

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	protected boolean isSignedIn() {
		return signedIn;
	}

	protected GoogleApiClient getApiClient() {
		return apiClient;
	}

	protected void beginUserInitiatedSignIn() {
		// The real helper connects asynchronously and may call onSignInFailed instead.
		signedIn = true;
		onSignInSucceeded();
	}

	protected void showAlert(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).show();
	}
}
