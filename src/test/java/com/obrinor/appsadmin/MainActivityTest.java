/*
 * Robolectric tests of MainActivity's frame. They check that the action bar runs in tab mode with
 * five titled tabs that stay in step with the ViewPager2 in both directions. They also check that
 * a banner of the phone or tablet height fills the ad container and is removed on destroy, and
 * that launching logs an analytics event.
 */
package com.obrinor.appsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class MainActivityTest
{
  @ Test public void tabsAndPagerFollowEachOther( )
  {
    final MainActivity activity = AppLauncher.launch( );
    final ActionBar bar = activity.getSupportActionBar( );
    final ViewPager2 pager = activity.findViewById( R.id.view_pager );
    // The expected tab order, on which the other tests' tab index constants depend.
    final int[] titles = { R.string.large_heap, R.string.push_notification, R.string.target_version, R.string.debug, R.string.min_version };

    assertEquals( ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode( ) );
    assertEquals( titles.length, bar.getTabCount( ) );
    for ( int i = 0; i < titles.length; i++ )
      assertEquals( activity.getString( titles[ i ] ), bar.getTabAt( i ).getText( ) );

    bar.selectTab( bar.getTabAt( 3 ) );
    // Selecting a tab moves the pager at once, with no looper run.
    assertEquals( 3, pager.getCurrentItem( ) );

    pager.setCurrentItem( 1, false );
    // In the other direction the action bar follows only after the looper runs, so the test waits
    // for it.
    AppLauncher.waitFor( ( ) -> bar.getSelectedNavigationIndex( ) == 1 );
  }

  @ Test public void phoneBannerIsReleasedOnDestroyAndLaunchIsLogged( )
  {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity( MainActivity.class ).setup( );
    final ViewGroup adContainer = controller.get( ).findViewById( R.id.ad_container );

    // The default device configuration expects the 50 dp banner.
    assertBanner( adContainer, 50 );
    assertTrue( ShadowLog.getLogsForTag( "FirebaseAnalytics" ).stream( ).anyMatch( log -> log.msg.contains( "HomeActivityLaunchEvent" ) ) );

    // After pause, stop and destroy, the container must hold no banner.
    controller.pause( ).stop( ).destroy( );
    assertEquals( 0, adContainer.getChildCount( ) );
  }

  /**
   * The sw600dp qualifier makes the device count as a tablet, which must get the 90 dp banner.
   */
  @ Config( qualifiers = "sw600dp" )
  @ Test public void tabletGetsTheTallerBanner( )
  {
    assertBanner( AppLauncher.launch( ).findViewById( R.id.ad_container ), 90 );
  }

  private static void assertBanner( final ViewGroup adContainer, final int heightDp )
  {
    // Heights stay 0 until layout, so the test waits for a laid-out container first.
    AppLauncher.waitFor( ( ) -> adContainer.getHeight( ) > 0 );
    assertEquals( 1, adContainer.getChildCount( ) );
    assertTrue( adContainer.getChildAt( 0 ) instanceof AdView );
    // The expected height is dp times density, rounded: 50 dp is 50 px at density 1.0 and 100 px
    // at 2.0.
    assertEquals( Math.round( heightDp * adContainer.getResources( ).getDisplayMetrics( ).density ), adContainer.getChildAt( 0 ).getHeight( ) );
  }
}
