/*
 * RecyclerView adapter that shows label and icon pairs for apps and reports taps. Each bound row's
 * click pushes that row's ApplicationInfo into a PublishSubject, which callers subscribe to
 * through getSelectionSubject.
 */
package app.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrinor.appsadmin.R;

import databinding.ActivityListItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import images.GlideApp;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import kotlin.Pair;

public final class AppAdapter
  extends RecyclerView.Adapter<AppAdapter.AppViewHolder>
{
  private final Context context;
  /**
   * Holds the caller's list itself, cast without copying, so the caller must not change it without
   * notifying the adapter.
   */
  private final List<Pair<CharSequence, ApplicationInfo>> apps;
  /**
   * Emits only to subscribers present at click time; a tap made before anyone subscribes is lost.
   */
  private final PublishSubject<ApplicationInfo> selectionSubject;

  public AppAdapter( final Context context, final List<? extends Pair<? extends CharSequence, ? extends ApplicationInfo>> dataSet )
  {
    this.context = context;
    this.apps    = (List<Pair<CharSequence, ApplicationInfo>>) dataSet;
    this.selectionSubject = PublishSubject.create( );
  }

  @ Override public AppViewHolder onCreateViewHolder( final ViewGroup parent, final int viewType )
  {
    final ActivityListItemBinding activityListItemBinding = ActivityListItemBinding.inflate( LayoutInflater.from( parent.getContext( ) ), parent, false );

    return new AppViewHolder( activityListItemBinding );
  }

  /**
   * The row layout id doubles as the single view type.
   */
  @ Override public int getItemViewType( final int position )
  {
    return R.layout.activity_list_item;
  }

  @ Override public int getItemCount( )
  {
    return this.apps.size( );
  }

  @ Override public void onBindViewHolder( final AppViewHolder holder, final int position )
  {
    final ApplicationInfo appInfo = this.apps.get( position ).getSecond( );

    holder.binding.appName.setText( this.apps.get( position ).getFirst( ) );
    // Set on every bind, so a recycled holder reports the app now at its position, not the one it
    // showed before.
    holder.itemView.setOnClickListener( ( view ) -> this.onAppClicked( appInfo, view ) );

    // Icons are neither kept in memory nor written to disk, so every bind loads the icon again.
    GlideApp.with( this.context )
      .load( appInfo )
      .skipMemoryCache( true )
      .diskCacheStrategy( DiskCacheStrategy.NONE )
      .into( holder.binding.appIcon );
  }

  private void onAppClicked( final ApplicationInfo appInfo, final View v )
  {
    this.selectionSubject.onNext( appInfo );
  }

  public final PublishSubject<ApplicationInfo> getSelectionSubject( )
  {
    return this.selectionSubject;
  }

  public static final class AppViewHolder
    extends RecyclerView.ViewHolder
  {
    private final ActivityListItemBinding binding;

    public AppViewHolder( final ActivityListItemBinding activityListItemBinding )
    {
      super( activityListItemBinding.getRoot( ) );
      this.binding = activityListItemBinding;
    }

    public final ActivityListItemBinding getBinding( )
    {
        return this.binding;
    }
  }
}
