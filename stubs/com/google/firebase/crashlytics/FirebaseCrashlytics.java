// Stand-in for Google's hosted Firebase Crashlytics, out of reach here: it writes each exception that it
// is given to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics
{
  private static final String TAG = "FirebaseCrashlytics";

  public static FirebaseCrashlytics getInstance( )
  {
    // New object each call, unlike Firebase's single shared instance.
    return new FirebaseCrashlytics( );
  }

  public void recordException( final Throwable throwable )
  {
    Log.e( TAG, "recordException", throwable );
  }
}
