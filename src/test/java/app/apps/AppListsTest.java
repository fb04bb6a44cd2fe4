/*
 * Robolectric tests of the flag-based pages and the push page. Helpers install apps with chosen
 * flags, or apps whose services declare intent filters for push actions. The tests then launch
 * MainActivity, show a tab and compare the listed rows, the intro text and the empty text. The
 * push tests also check that a row's icon is the one the package manager holds, that clicking a
 * row opens that package's app-details settings, and that pull-to-refresh finds an app installed
 * after the first load.
 */
package app.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrinor.appsadmin.AppLauncher;
import com.obrinor.appsadmin.MainActivity;
import com.obrinor.appsadmin.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import org.robolectric.RuntimeEnvironment;

@RunWith( RobolectricTestRunner.class )
public class AppListsTest
{
  /**
   * Tab indexes in MainActivityTest's title order: large heap 0, push 1, debug 3.
   */
  private static final int LARGE_HEAP = 0, DEBUG = 3, PUSH = 1;

  /**
   * The same application's package manager that InstalledApps installs into, so services added
   * here attach to those packages.
   */
  private final PackageManager pm = RuntimeEnvironment.getApplication( ).getPackageManager( );

  /**
   * Four apps cover each case: a large-heap user app, an unflagged app, a large-heap app that is
   * also flagged as system, and a debuggable user app.
   */
  private void installFlagged( )
  {
    InstalledApps.install( "large.user", ApplicationInfo.FLAG_LARGE_HEAP );
    InstalledApps.install( "plain.user", 0 );
    InstalledApps.install( "large.system", ApplicationInfo.FLAG_LARGE_HEAP | ApplicationInfo.FLAG_SYSTEM );
    InstalledApps.install( "debug.user", ApplicationInfo.FLAG_DEBUGGABLE );
  }

  private void installPush( final String packageName, final String... actions )
  {
    InstalledApps.install( packageName, 0 );
    for ( final String action : actions )
    {
      // The service name carries the action's length, so different actions get different services.
      // The receive action has 38 characters and the messaging action 35, so both.app gets Push38
      // and Push35.
      final ComponentName service = new ComponentName( packageName, packageName + ".Push" + action.length( ) );

      // addServiceIfNotPresent keeps a repeated name from adding a second service.
      shadowOf( this.pm ).addServiceIfNotPresent( service );
      shadowOf( this.pm ).addIntentFilterForService( service, new IntentFilter( action ) );
    }
  }

  private static String emptyText( final View page )
  {
    final TextView empty = page.findViewById( R.id.empty_text );

    // Returns null while the empty text is hidden, which EmptyRecyclerView does once the list has
    // rows.
    return empty.getVisibility( ) == View.VISIBLE ? empty.getText( ).toString( ) : null;
  }

  @ Test public void largeHeapTabListsLargeHeapUserAppsBelowTheHeapLimits( )
  {
    installFlagged( );
    // Set before launch so that the page reads 48 when it builds its intro.
    shadowOf( RuntimeEnvironment.getApplication( ).getSystemService( android.app.ActivityManager.class ) ).setMemoryClass( 48 );

    final MainActivity activity = AppLauncher.launch( );
    final View page = AppLauncher.showTab( activity, LARGE_HEAP );
    final android.app.ActivityManager am = activity.getSystemService( android.app.ActivityManager.class );

    // The unflagged, system and debuggable apps are left out, and only the large-heap user app is
    // listed.
    assertEquals( Collections.singletonList( "large.user" ), AppLauncher.rowNames( page ) );
    // The intro must carry 48 in the first slot and the device's large memory class in the second.
    assertEquals( activity.getString( R.string.heap_limits, 48, am.getLargeMemoryClass( ) ), ( (TextView) page.findViewById( R.id.intro_text ) ).getText( ).toString( ) );
    assertEquals( null, emptyText( page ) );
  }

  @ Test public void debugTabListsDebuggableUserApps( )
  {
    installFlagged( );

    final View page = AppLauncher.showTab( AppLauncher.launch( ), DEBUG );

    // Only debug.user is listed, because the large-heap and unflagged apps do not carry the
    // debuggable flag.
    assertEquals( Collections.singletonList( "debug.user" ), AppLauncher.rowNames( page ) );
    assertEquals( page.getContext( ).getString( R.string.debuggable_apps ), ( (TextView) page.findViewById( R.id.intro_text ) ).getText( ).toString( ) );
  }

  @ Test public void flagTabsShowTheirEmptyTextWithoutMatchingApps( )
  {
    // With one unflagged app, neither flag page has a match although the package manager is not
    // empty.
    InstalledApps.install( "plain.user", 0 );

    final MainActivity activity = AppLauncher.launch( );

    // Both pages come from one launched activity, and each shows its own empty string.
    assertEquals( activity.getString( R.string.no_large_heap_apps ), emptyText( AppLauncher.showTab( activity, LARGE_HEAP ) ) );
    assertEquals( activity.getString( R.string.no_debuggable_apps ), emptyText( AppLauncher.showTab( activity, DEBUG ) ) );
  }

  @ Test public void pushTabListsEachPushAppOnceWithItsIconAndOpensItsSettings( )
  {
    // One app per push action, plus both.app with both actions, which must still appear only once.
    installPush( "gcm.app", "com.google.android.c2dm.intent.RECEIVE" );
    installPush( "fcm.app", "com.google.firebase.MESSAGING_EVENT" );
    installPush( "both.app", "com.google.android.c2dm.intent.RECEIVE", "com.google.firebase.MESSAGING_EVENT" );
    // Only fcm.app gets a custom icon, an opaque green ColorDrawable, so that its row's image can
    // be told apart.
    shadowOf( this.pm ).setApplicationIcon( "fcm.app", new ColorDrawable( 0xff00ff00 ) );

    // An activity answering ACTION_APPLICATION_DETAILS_SETTINGS, with the package data scheme in
    // the default category, so an intent of that form has a match.
    final ComponentName settings = new ComponentName( "com.android.settings", "com.android.settings.AppDetails" );
    final IntentFilter filter = new IntentFilter( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );

    filter.addDataScheme( "package" );
    filter.addCategory( Intent.CATEGORY_DEFAULT );
    shadowOf( this.pm ).addActivityIfNotPresent( settings );
    shadowOf( this.pm ).addIntentFilterForActivity( settings, filter );

    final MainActivity activity = AppLauncher.launch( );
    final View page = AppLauncher.showTab( activity, PUSH );
    final List<String> names = AppLauncher.rowNames( page );

    assertEquals( 3, names.size( ) );
    // Compared as sets, because the row order is not asserted.
    assertEquals( new java.util.HashSet<>( Arrays.asList( "gcm.app", "fcm.app", "both.app" ) ), new java.util.HashSet<>( names ) );

    // rowNames reads the children in order, so the index of a name is also the index of its row.
    final View row = ( (RecyclerView) page.findViewById( R.id.recycler_view ) ).getChildAt( names.indexOf( "fcm.app" ) );
    final ImageView icon = row.findViewById( R.id.app_icon );

    // The icon arrives after the row, so the test waits for a drawable before reading its colour.
    AppLauncher.waitFor( ( ) -> icon.getDrawable( ) != null );
    assertEquals( 0xff00ff00, ( (ColorDrawable) icon.getDrawable( ) ).getColor( ) );

    row.performClick( );
    // An always-true condition just runs the looper for five rounds of 20 ms, letting the click's
    // work finish before the started intent is read.
    AppLauncher.waitFor( ( ) -> true );

    final Intent started = shadowOf( activity ).getNextStartedActivity( );

    assertEquals( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction( ) );
    // The data URI is package: followed by the package name.
    assertEquals( "package:fcm.app", started.getDataString( ) );
  }

  @ Test public void pullToRefreshListsANewlyInstalledPushApp( ) throws ReflectiveOperationException
  {
    final MainActivity activity = AppLauncher.launch( );
    final View page = AppLauncher.showTab( activity, PUSH );

    // Nothing is installed yet, so the push page first shows its empty text.
    assertEquals( activity.getString( R.string.no_push_apps ), emptyText( page ) );

    installPush( "new.app", "com.google.firebase.MESSAGING_EVENT" );
    pull( page.findViewById( R.id.swipe_refresh ) );
    // Waits until the refreshed list has exactly one row, within waitFor's round limit.
    AppLauncher.waitFor( ( ) -> AppLauncher.rowNames( page ).size( ) == 1 );

    assertEquals( Collections.singletonList( "new.app" ), AppLauncher.rowNames( page ) );
    assertEquals( null, emptyText( page ) );
    // The refresh indicator must be off again once the reload has finished.
    assertFalse( ( (SwipeRefreshLayout) page.findViewById( R.id.swipe_refresh ) ).isRefreshing( ) );
  }

  /**
   * Drags a finger down the view, as a person pulls to refresh. The spinner then animates, and the
   * refresh starts at its end; Robolectric draws no frames, so the end is stood in for by calling the
   * layout's refresh listener.
   */
  private static void pull( final SwipeRefreshLayout view ) throws ReflectiveOperationException
  {
    // All events share one down time, and event times step 20 ms for every 20 px.
    final long down = SystemClock.uptimeMillis( );
    // The touch runs down the view's horizontal centre.
    final float x = view.getWidth( ) / 2f;

    view.dispatchTouchEvent( MotionEvent.obtain( down, down, MotionEvent.ACTION_DOWN, x, 10, 0 ) );
    // 30 moves from y 20 to 600 in 20 px steps, a drag long enough that the check below finds the
    // layout refreshing.
    for ( int y = 20; y <= 600; y += 20 )
      view.dispatchTouchEvent( MotionEvent.obtain( down, down + y, MotionEvent.ACTION_MOVE, x, y, 0 ) );
    view.dispatchTouchEvent( MotionEvent.obtain( down, down + 620, MotionEvent.ACTION_UP, x, 600, 0 ) );
    assertTrue( view.isRefreshing( ) );

    // mListener is private in SwipeRefreshLayout. If no field has that name, getDeclaredField
    // throws NoSuchFieldException, which this method passes on.
    final Field listener = SwipeRefreshLayout.class.getDeclaredField( "mListener" );

    listener.setAccessible( true );
    ( (SwipeRefreshLayout.OnRefreshListener) listener.get( view ) ).onRefresh( );

  }
}
