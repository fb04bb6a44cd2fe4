// Stand-in for Google's hosted Firebase Analytics, out of reach here: it writes each event that it is
// given to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics
{
  private static final String TAG = "FirebaseAnalytics";

  public static FirebaseAnalytics getInstance( final Context context )
  {
    // A new object per call, unlike Firebase, which returns one shared instance.
    return new FirebaseAnalytics( );
  }

  public void logEvent( final String name, final Bundle params )
  {
    Log.i( TAG, "logEvent " + name + ( params == null ? "" : " " + params ) );
  }
}
