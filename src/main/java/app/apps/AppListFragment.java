package app.apps;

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

import androidx.recyclerview.widget.LinearLayoutManager;

import b5.a_2;
import b5.b_2;

import base.BaseFragment;

import databinding.ListFragmentBinding;

import java.util.List;

public abstract class AppListFragment
  extends BaseFragment
{
  /**
   * Assigned in onCreateView. onViewCreated, showApps and loadApps all read it after that.
   */
  private ListFragmentBinding listFragmentBinding;

  public PackageManager packageManager;
  public a_2            subscriptions;

  @ Override public void onViewCreated( final View view, final Bundle savedInstanceState )
  {
    this.listFragmentBinding.swipeRefresh.setOnRefreshListener( ( ) -> this.onRefresh( ) );
    // The fragment's title text also serves as the message shown when the list is empty.
    this.listFragmentBinding.emptyText.setText( this.getTitleResId( ) );
    this.listFragmentBinding.recyclerView.setEmptyView( this.listFragmentBinding.emptyText );
    this.listFragmentBinding.recyclerView.setHasFixedSize( true );

    final LinearLayoutManager layoutManager = new LinearLayoutManager( this.listFragmentBinding.recyclerView.getContext( ) );
    this.listFragmentBinding.recyclerView.setLayoutManager( layoutManager );

    this.loadApps( );
  }

  @ Override public void onDestroyView( )
  {
    // This runs before super.onDestroyView( ), while the views that the subscriptions touch still
    // exist.
    this.subscriptions.e( );
    super.onDestroyView( );
  }

  @ Override public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
  {
    // Inflate the layout for this fragment
    this.listFragmentBinding = ListFragmentBinding.inflate( inflater, container, false );
    return this.listFragmentBinding.getRoot( );
  }

  protected abstract y4.e_2<t5.f_2<CharSequence, ApplicationInfo>> createAppsSource( PackageManager pm );

  protected abstract int getTitleResId( );

  public final PackageManager getPackageManager( )
  {
    return this.packageManager;
  }

  public final a_2 getSubscriptions( )
  {
    return this.subscriptions;
  }

  /**
   * Swaps the progress view for the list. Each call builds a new adapter and adds one more
   * selection subscription to subscriptions.
   */
  private void showApps( final List<? extends t5.f_2<? extends CharSequence, ? extends ApplicationInfo>> apps )
  {
    this.listFragmentBinding.progressView.setVisibility( View.GONE );
    this.listFragmentBinding.listContainer.setVisibility( View.VISIBLE );

    final AppAdapter adapter = new AppAdapter( this.requireContext( ), apps );
    final b_2 subscription = adapter.getSelectionSubject( )
      .H( info -> this.openAppSettings( info ) );

    this.getSubscriptions( ).c( subscription );

    this.listFragmentBinding.recyclerView.setAdapter( adapter );
  }

  /**
   * Opens the details screen for the tapped package. If nothing resolves it, the full app list
   * settings is tried instead. If that fails too, nothing happens.
   */
  private void openAppSettings( final ApplicationInfo info )
  {
    final Context context = this.requireContext( );
    final Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );

    intent.setData( Uri.parse( "package:" + info.packageName ) );

    if ( intent.resolveActivity( context.getPackageManager( ) ) != null )
      context.startActivity( intent );
    else
    {
      final Intent listIntent = new Intent( android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS );

      if ( listIntent.resolveActivity( context.getPackageManager( ) ) != null )
        context.startActivity( listIntent );
    }
  }

  /**
   * The progress view is shown before subscribing, and stays up until showApps runs.
   */
  protected void loadApps( )
  {
    this.listFragmentBinding.progressView.setVisibility( View.VISIBLE );
    this.listFragmentBinding.listContainer.setVisibility( View.GONE );

    this.getSubscriptions( ).c(
      this.createAppsSource( this.getPackageManager( ) )
        .M( )
        .f( q5.a_2.a( ) )
        .b( a5.a_2.a( ) )
        .c( this::showApps ) );
  }

  private void onRefresh( )
  {
    this.loadApps( );
    // This clears the swipe indicator at once. The progress view from loadApps shows the loading
    // state instead.
    this.listFragmentBinding.swipeRefresh.setRefreshing( false );
  }
}
