/*
 * Stand-in for the Google Play services client: a plain handle that the games stand-ins take.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
