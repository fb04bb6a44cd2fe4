/*
 * Base for app lists filtered by one Android API level chosen from a spinner. onCreate starts the
 * level at this app's own targetSdkVersion. onCreateView inflates the spinner and intro text into
 * a stub. onViewCreated first lets the parent load apps for that level, then fills the spinner
 * from LevelsService. Picking an entry turns its position into a level and reloads through
 * createFilteredApps, which subclasses implement.
 */
package app.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.api.LevelsService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obrinor.appsadmin.R;
import com.obrinor.appsadmin.apilevels.ApiLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ApiLevelFragment
  extends AppListFragment
{
  /**
   * Starting level until onCreate replaces it; the parent's createAppsSource reads it on every
   * load.
   */
  private int targetApiLevel = Build.VERSION_CODES.S;
  /**
   * Number of spinner entries, used to turn a position into a level; replaced by the real count
   * once the levels arrive.
   */
  private int levelCount = 33;

  public LevelsService apiLevelsService;
  public FirebaseCrashlytics firebaseCrashlytics;

  private Spinner  apiLevelSpinner;
  private TextView introTextView;

  /**
   * Keeps the service's order, one name per level, so positions still line up with levels.
   */
  private List<String> toVersionNames( final List<ApiLevel> apiLevels )
  {
    final List<String> result = new ArrayList<>( apiLevels.size( ) );

    for ( final ApiLevel apiLevel : apiLevels )
      result.add( apiLevel.getName( ) );

    return result;
  }

  @ Override protected Observable<Pair<CharSequence, ApplicationInfo>> createAppsSource( final PackageManager pm )
  {
    return this.createFilteredApps( pm, this.targetApiLevel );
  }

  protected abstract Observable<Pair<CharSequence, ApplicationInfo>> createFilteredApps( PackageManager pm, int sdkVersion );

  @ Override public void onViewCreated( final View view, final Bundle savedInstanceState )
  {
    super.onViewCreated( view, savedInstanceState );

    final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>( view.getContext( ), android.R.layout.simple_spinner_item );

    adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
    this.apiLevelSpinner.setAdapter( adapter );

    this.loadApiLevels( this.apiLevelSpinner, adapter );
    this.apiLevelSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener( )
    {
      @ Override public void onItemSelected( final AdapterView<?> adapterView, final View view, final int position, final long id )
      {
        // A null view is ignored, so no level change or reload happens for that callback.
        if ( view != null )
        {
            // Position p maps to level levelCount - p, so entries are expected from the highest
            // level down: with 33 entries, position 0 is level 33 and position 2 is level 31.
            ApiLevelFragment.this.targetApiLevel = ApiLevelFragment.this.levelCount - position;
            ApiLevelFragment.this.loadApps( );
        }
      }

      @ Override public void onNothingSelected( final AdapterView<?> adapterView ) { }
    } );

    this.introTextView.setText( this.getDescription( ) );
  }

  public final LevelsService getApiLevelsService( )
  {
    return this.apiLevelsService;
  }

  public final FirebaseCrashlytics getFirebaseCrashlytics( )
  {
    return this.firebaseCrashlytics;
  }

  private void loadApiLevels( final Spinner spinner, final ArrayAdapter<CharSequence> adapter )
  {
      // Failures are reported to Crashlytics and turned into an empty list, and an empty list from
      // either cause falls back to the bundled target_versions array.
      final Disposable subscription = this.apiLevelsService.getApiLevels( )
          .doOnError( this.firebaseCrashlytics::recordException )
          .onErrorReturn( error -> Collections.emptyList( ) )
          .map( levels -> this.toVersionNames( levels ) )
          .subscribeOn( Schedulers.io( ) )
          .observeOn( AndroidSchedulers.mainThread( ) )
          .doOnSubscribe( disposable -> spinner.setEnabled( false ) )
          .map( versionNames -> versionNames.isEmpty( ) ? Arrays.asList( this.getResources( ).getStringArray( R.array.target_versions ) ) : versionNames )
          .subscribe( ( list ) ->
              {
                  adapter.addAll( list );
                  this.levelCount = adapter.getCount( );
                  // Inverse of the listener's mapping: with 33 entries and target 31, position 2
                  // is selected, which can fire onItemSelected and reload the apps for that level.
                  spinner.setSelection( this.levelCount - this.targetApiLevel );
                  spinner.setEnabled( true );
              } );

      // Registered in the parent's shared container, so onDestroyView disposes it together with
      // the app loads.
      ObservableExtensionsKt.addTo( subscription, this.getSubscriptions( ) );
  }

  protected abstract CharSequence getDescription( );

    @ Override public void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Replaces the default S, so the first list shows apps at the same level this app targets.
        this.targetApiLevel = this.getContext( ).getApplicationInfo( ).targetSdkVersion;
    }

    @ Override public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
    {
        final View view = super.onCreateView( inflater, container, savedInstanceState );
        // The stub must be inflated before the spinner and intro text can be found in the view.
        final ViewStub stub = view.findViewById( R.id.intro_stub );
        stub.setLayoutResource( R.layout.intro_spinner_layout );
        stub.inflate( );

        this.apiLevelSpinner = view.findViewById( R.id.version_spinner );
        this.introTextView = view.findViewById( R.id.intro_text );

        return view;
    }
}
