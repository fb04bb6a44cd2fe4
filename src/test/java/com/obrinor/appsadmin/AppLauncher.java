/*
 * Robolectric helpers for the app's tests, plus one test that walks every tab and prints it.
 * launch builds MainActivity through its full lifecycle setup. showTab selects a tab through the
 * action bar and runs the main looper with waitFor until the page's fragment, found by the tag "f"
 * plus its index, looks loaded. rowNames reads the names in the list's laid-out rows. Tests that
 * read the UI after an asynchronous load reach it through waitFor.
 */
package com.obrinor.appsadmin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host and creates AdminApplication and MainActivity from the manifest.
 * This then selects each tab in turn and prints what its page shows. Its helpers serve the tests too.
 */
@RunWith( RobolectricTestRunner.class )
public class AppLauncher
{
  /**
   * Prints each page's tab title, its intro, its spinner entries and current choice where the page
   * has a spinner, and then its rows or its empty text. It asserts nothing beyond what showTab
   * waits for.
   */
  @ Test public void start( )
  {
    final MainActivity activity = launch( );
    final ActionBar bar = activity.getSupportActionBar( );

    for ( int i = 0; i < bar.getTabCount( ); i++ )
    {
      final View page = showTab( activity, i );

      System.out.println( "== " + bar.getTabAt( i ).getText( ) + " ==" );
      System.out.println( ( (TextView) page.findViewById( R.id.intro_text ) ).getText( ) );

      final Spinner spinner = page.findViewById( R.id.version_spinner );

      if ( spinner != null )
      {
        final List<Object> entries = new ArrayList<>( );

        for ( int p = 0; p < spinner.getCount( ); p++ )
          entries.add( spinner.getItemAtPosition( p ) );

        System.out.println( "Spinner: " + entries + ", chosen: " + spinner.getSelectedItem( ) );
      }

      final List<String> rows = rowNames( page );

      System.out.println( rows.isEmpty( ) ? ( (TextView) page.findViewById( R.id.empty_text ) ).getText( ) : "Apps: " + rows );
    }
  }

  public static MainActivity launch( )
  {
    // setup runs create, start, postCreate, resume and visible, so the activity is returned fully
    // showing.
    return Robolectric.buildActivity( MainActivity.class ).setup( ).get( );
  }

  /**
   * Taps the tab, as a person does, and returns its page once it has loaded.
   */
  public static View showTab( final MainActivity activity, final int index )
  {
    final ActionBar bar = activity.getSupportActionBar( );

    bar.selectTab( bar.getTabAt( index ) );
    // A tab index of 2 is looked up under the tag "f2". The fragment may not exist until the
    // looper has run, so the check repeats.
    waitFor( ( ) -> isLoaded( activity.getSupportFragmentManager( ).findFragmentByTag( "f" + index ) ) );
    return activity.getSupportFragmentManager( ).findFragmentByTag( "f" + index ).getView( );
  }

  private static boolean isLoaded( final Fragment fragment )
  {
    // Loaded means the view exists, the progress bar is gone, any version spinner is enabled and
    // filled, and the list has an adapter with exactly as many laid-out children as items.
    if ( fragment == null || fragment.getView( ) == null )
      return false;

    final View page = fragment.getView( );
    final Spinner spinner = page.findViewById( R.id.version_spinner );
    final RecyclerView list = page.findViewById( R.id.recycler_view );

    // && binds tighter than ||, so the spinner part reads: either no spinner, or a spinner that is
    // enabled and non-empty.
    return page.findViewById( R.id.progress_view ).getVisibility( ) == View.GONE
      && ( spinner == null || spinner.isEnabled( ) && spinner.getCount( ) > 0 )
      && list.getAdapter( ) != null && list.getChildCount( ) == list.getAdapter( ).getItemCount( );
  }

  /**
   * Names in child order, which covers only the rows currently laid out.
   */
  public static List<String> rowNames( final View page )
  {
    final RecyclerView list = page.findViewById( R.id.recycler_view );
    final List<String> names = new ArrayList<>( );

    for ( int i = 0; i < list.getChildCount( ); i++ )
      names.add( ( (TextView) list.getChildAt( i ).findViewById( R.id.app_name ) ).getText( ).toString( ) );

    return names;
  }

  /**
   * Runs the main looper, while other threads work, until the condition has held for a few rounds in a row.
   */
  public static void waitFor( final BooleanSupplier condition )
  {
    int held = 0;

    // Up to 1000 rounds, each advancing the looper by 20 ms and sleeping 5 ms of real time,
    // stopping once the condition has held for 5 rounds in a row. A false result resets the count,
    // and the sleep lets background threads post their results.
    for ( int round = 0; round < 1000 && held < 5; round++ )
    {
      shadowOf( Looper.getMainLooper( ) ).idleFor( Duration.ofMillis( 20 ) );
      held = condition.getAsBoolean( ) ? held + 1 : 0;

      try
      {
        Thread.sleep( 5 );
      }
      catch ( final InterruptedException e )
      {
        // An interrupt fails the test rather than being swallowed.
        throw new AssertionError( e );
      }
    }
    // Fails after 1000 rounds without five straight successes, about 20 s of looper time.
    assertTrue( "condition not reached", held >= 5 );
  }
}
