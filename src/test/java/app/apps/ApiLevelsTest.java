/*
 * Robolectric tests of the pages that filter apps by API level. Before each test a local
 * HttpServer on a free loopback port serves levels.json from the stubs directory, and the
 * apilevels.url system property is pointed at it. Afterwards the server stops and the property
 * gets its earlier value back. The tests install apps, open a tab, read and choose from the
 * version spinner and compare the listed rows. One case aims the URL at a port with nothing
 * listening and checks that the built-in array remains and that an error is logged.
 */
package app.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.Spinner;

import com.obrinor.appsadmin.AppLauncher;
import com.obrinor.appsadmin.MainActivity;
import com.obrinor.appsadmin.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class ApiLevelsTest
{
  /**
   * Action bar tab indexes, matching MainActivityTest's title order, in which target version is
   * third and min version fifth.
   */
  private static final int TARGET = 2, MIN = 4;

  /**
   * Read when the test object is built, before serveLevels overwrites it, so that stopServer can
   * put back the value the run started with.
   */
  private final String setting = System.getProperty( "apilevels.url" );
  private HttpServer server;

  /**
   * Serves the stand-in server's levels file on loopback and points the app's setting at it.
   */
  @ Before public void serveLevels( ) throws Exception
  {
    // Resolved against the working directory the tests run in.
    final byte[] levels = Files.readAllBytes( Paths.get( "stubs/apilevels/levels.json" ) );

    // Port 0 lets the system pick a free port, which getAddress reports later. Backlog 0 means the
    // system default.
    this.server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
    this.server.createContext( "/levels.json", exchange -> {
      // The length is known up front, so the response is sent fixed-length, and close ends the
      // exchange.
      exchange.sendResponseHeaders( 200, levels.length );
      exchange.getResponseBody( ).write( levels );
      exchange.close( );
    } );
    this.server.start( );
    // Ends in a slash, so a relative path such as levels.json resolves directly under the root the
    // server answers.
    System.setProperty( "apilevels.url", "http://127.0.0.1:" + this.server.getAddress( ).getPort( ) + "/" );
  }

  @ After public void stopServer( )
  {
    this.server.stop( 0 );
    System.setProperty( "apilevels.url", this.setting );
  }

  private static List<String> entries( final Spinner spinner )
  {
    final List<String> entries = new ArrayList<>( );

    for ( int i = 0; i < spinner.getCount( ); i++ )
      entries.add( spinner.getItemAtPosition( i ).toString( ) );

    return entries;
  }

  /**
   * Chooses an API level in the page's spinner and returns the apps that the page then lists.
   */
  private static List<String> choose( final View page, final int level )
  {
    final Spinner spinner = page.findViewById( R.id.version_spinner );

    // The position is count minus level, so the highest level sits at 0 and level 1 at the end.
    // With 35 entries, level 30 is position 5 and level 29 is position 6.
    spinner.setSelection( spinner.getCount( ) - level );
    // Waits until the reload that the selection starts has hidden the progress bar, so the rows
    // read next belong to the new level.
    AppLauncher.waitFor( ( ) -> page.findViewById( R.id.progress_view ).getVisibility( ) == View.GONE );
    return AppLauncher.rowNames( page );
  }

  @ Test public void targetTabTakesTheServersLevelsAndListsUserAppsOfTheChosenLevel( )
  {
    // Arguments are the flags, then target SDK, then min SDK. The system app shares target 30 but
    // must not be listed.
    InstalledApps.install( "target30.user", 0, 30, 21 );
    InstalledApps.install( "target30.system", ApplicationInfo.FLAG_SYSTEM, 30, 21 );
    InstalledApps.install( "target29.user", 0, 29, 21 );

    final MainActivity activity = AppLauncher.launch( );
    final View page = AppLauncher.showTab( activity, TARGET );
    final Spinner spinner = page.findViewById( R.id.version_spinner );
    final List<String> entries = entries( spinner );

    // 35 entries from the served file, from Android 15 at level 35 down to Android 1.0 at level 1.
    assertEquals( 35, entries.size( ) );
    assertEquals( Arrays.asList( "Android 15", "Android 14" ), entries.subList( 0, 2 ) );
    assertEquals( "Android 1.0", entries.get( 34 ) );
    // The first selection is this app's own target level, placed by the same count-minus-level
    // rule.
    assertEquals( 35 - activity.getApplicationInfo( ).targetSdkVersion, spinner.getSelectedItemPosition( ) );

    assertEquals( Collections.singletonList( "target30.user" ), choose( page, 30 ) );
    assertEquals( Collections.singletonList( "target29.user" ), choose( page, 29 ) );
  }

  @ Test public void unreachableServerLeavesTheBuiltInLevelsAndReportsTheError( ) throws Exception
  {
    // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
    // connecting is expected to be refused.
    try ( ServerSocket socket = new ServerSocket( 0 ) )
    {
      System.setProperty( "apilevels.url", "http://127.0.0.1:" + socket.getLocalPort( ) + "/" );
    }

    final MainActivity activity = AppLauncher.launch( );
    final Spinner spinner = AppLauncher.showTab( activity, TARGET ).findViewById( R.id.version_spinner );

    // When the fetch fails, the spinner shows exactly the target_versions resource array.
    assertEquals( Arrays.asList( activity.getResources( ).getStringArray( R.array.target_versions ) ), entries( spinner ) );
    // At least one log under the Crashlytics tag carries a throwable, so the failure was recorded
    // together with its exception.
    assertTrue( ShadowLog.getLogsForTag( "FirebaseCrashlytics" ).stream( ).anyMatch( log -> log.throwable != null ) );
  }

  @ Test public void minTabListsUserAppsByMinSdkVersion( )
  {
    // Both apps target 30 and differ only in min SDK, 23 and 24. Choosing 23 must list min23.user
    // and leave out the app at 24.
    InstalledApps.install( "min23.user", 0, 30, 23 );
    InstalledApps.install( "min24.user", 0, 30, 24 );

    final View page = AppLauncher.showTab( AppLauncher.launch( ), MIN );

    assertEquals( Collections.singletonList( "min23.user" ), choose( page, 23 ) );
  }
}
