/*
 * Base fragment that loads a list of apps off the main thread and shows it in a RecyclerView with
 * progress, empty text and pull to refresh. Subclasses supply the app stream and title. loadApps
 * gathers the stream into one list on the io scheduler and hands it to showApps on the main
 * thread. Tapping an app opens its system settings page. All subscriptions go into one shared
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package app.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import databinding.ListFragmentBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class AppListFragment
  extends BaseFragment
{
  /**
   * Set in onCreateView; every other method here assumes it already exists.
   */
  private ListFragmentBinding listFragmentBinding;

  public PackageManager packageManager;
  /**
   * Shared with subclasses through getSubscriptions; it holds app loads, adapter click
   * subscriptions and subclass work.
   */
  public CompositeDisposable subscriptions;

  /**
   * The latest load from loadApps, cancelled when the next one starts.
   */
  private Disposable appsSubscription;

  @ Override public void onViewCreated( final View view, final Bundle savedInstanceState )
  {
    this.listFragmentBinding.swipeRefresh.setOnRefreshListener( ( ) -> this.onRefresh( ) );
    // The title resource doubles as the text shown when no app matches.
    this.listFragmentBinding.emptyText.setText( this.getTitleResId( ) );
    this.listFragmentBinding.recyclerView.setEmptyView( this.listFragmentBinding.emptyText );
    this.listFragmentBinding.recyclerView.setHasFixedSize( true );

    final LinearLayoutManager layoutManager = new LinearLayoutManager( this.listFragmentBinding.recyclerView.getContext( ) );
    this.listFragmentBinding.recyclerView.setLayoutManager( layoutManager );

    this.loadApps( );
  }

  @ Override public void onDestroyView( )
  {
    // clear disposes every load and click subscription but leaves the container usable for the
    // next view.
    this.subscriptions.clear( );
    super.onDestroyView( );
  }

  @ Override @ NonNull public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
  {
    // Inflate the layout for this fragment
    this.listFragmentBinding = ListFragmentBinding.inflate( inflater, container, false );
    return this.listFragmentBinding.getRoot( );
  }

  protected abstract Observable<Pair<CharSequence, ApplicationInfo>> createAppsSource( PackageManager pm );

  protected abstract int getTitleResId( );

  /**
   * The installed, non-system apps whose ApplicationInfo has the given flag, as label and info pairs.
   */
  @ SuppressLint( "QueryPermissionsNeeded" )
  protected static Observable<Pair<CharSequence, ApplicationInfo>> createFlaggedApps( final PackageManager pm, final int flag )
  {
    // A flag with several bits keeps only apps that have all of them, and a flag of 0 keeps every
    // installed non-system app.
    return Observable.fromIterable( pm.getInstalledApplications( PackageManager.GET_META_DATA ) )
      .filter( appInfo -> ( appInfo.flags & ApplicationInfo.FLAG_INSTALLED ) == ApplicationInfo.FLAG_INSTALLED )
      .filter( appInfo -> ( appInfo.flags & flag ) == flag )
      .filter( appInfo -> ( appInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 0 )
      .map( appInfo -> TuplesKt.to( pm.getApplicationLabel( appInfo ), appInfo ) );
  }

  public final PackageManager getPackageManager( )
  {
    return this.packageManager;
  }

  public final CompositeDisposable getSubscriptions( )
  {
    return this.subscriptions;
  }

  private void showApps( final List<? extends Pair<? extends CharSequence, ? extends ApplicationInfo>> apps )
  {
    this.listFragmentBinding.progressView.setVisibility( View.GONE );
    this.listFragmentBinding.listContainer.setVisibility( View.VISIBLE );

    // A new adapter is made for each load; its click subscription is added to the container and
    // stays until onDestroyView, so repeated loads accumulate them.
    final AppAdapter adapter = new AppAdapter( this.requireContext( ), apps );
    final Disposable subscription = adapter.getSelectionSubject( )
      .subscribe( info -> this.openAppSettings( info ) );

    this.getSubscriptions( ).add( subscription );

    this.listFragmentBinding.recyclerView.setAdapter( adapter );
  }

  private void openAppSettings( final ApplicationInfo info )
  {
    final Context context = this.requireContext( );
    final Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );

    intent.setData( Uri.parse( "package:" + info.packageName ) );

    // Falls back to the full app list when no activity handles the details page, and does nothing
    // when neither one resolves.
    if ( intent.resolveActivity( context.getPackageManager( ) ) != null )
      context.startActivity( intent );
    else
    {
      final Intent listIntent = new Intent( Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS );

      if ( listIntent.resolveActivity( context.getPackageManager( ) ) != null )
        context.startActivity( listIntent );
    }
  }

  protected void loadApps( )
  {
    // Progress shows and the list hides until showApps swaps them back.
    this.listFragmentBinding.progressView.setVisibility( View.VISIBLE );
    this.listFragmentBinding.listContainer.setVisibility( View.GONE );

    // An earlier load still running is cancelled, so its late result cannot replace the newer list.
    if ( this.appsSubscription != null )
      this.getSubscriptions( ).remove( this.appsSubscription );

    // toList waits for the source to complete and emits one list, which showApps receives on the
    // main thread.
    this.appsSubscription = this.createAppsSource( this.getPackageManager( ) )
      .toList( )
      .subscribeOn( Schedulers.io( ) )
      .observeOn( AndroidSchedulers.mainThread( ) )
      .subscribe( this::showApps );
    // Kept in the container so onDestroyView cancels a load still running, and so remove on the
    // next call disposes it.
    this.getSubscriptions( ).add( this.appsSubscription );
  }

  private void onRefresh( )
  {
    this.loadApps( );
    // The pull indicator stops at once; the progress view set by loadApps shows the load instead.
    this.listFragmentBinding.swipeRefresh.setRefreshing( false );
  }
}
