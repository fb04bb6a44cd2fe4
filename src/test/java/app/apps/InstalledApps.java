/*
 * Test helper that builds a PackageInfo with a matching ApplicationInfo and installs it in the
 * running application's Robolectric package manager. The label is the package name, so the listed
 * rows show package names.
 */
package app.apps;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Installs apps in Robolectric's package manager for the tests.
 */
final class InstalledApps
{
  private InstalledApps( ) { }

  static void install( final String packageName, final int flags, final int targetSdk, final int minSdk )
  {
    final PackageInfo info = new PackageInfo( );

    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo( );
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.nonLocalizedLabel = packageName;
    // FLAG_INSTALLED is always added to the caller's flags, so passing 0 gives a plain installed
    // app with no system flag.
    info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
    info.applicationInfo.targetSdkVersion = targetSdk;
    info.applicationInfo.minSdkVersion = minSdk;
    shadowOf( RuntimeEnvironment.getApplication( ).getPackageManager( ) ).installPackage( info );
  }

  static void install( final String packageName, final int flags )
  {
    // Default target SDK 30 and min SDK 21.
    install( packageName, flags, 30, 21 );
  }
}
