/*
 * Keeps an optional empty view's visibility in step with the adapter's row count. One observer is
 * moved from adapter to adapter and calls updateEmptyView on every change, insert and removal.
 * setEmptyView and setAdapter also call it at once, so the view is right before any change
 * arrives.
 */
package app.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view while the adapter has no rows, and hides it while it has
 * some, following the adapter's changes.
 */
public class EmptyRecyclerView
  extends RecyclerView
{
  private View emptyView;

  /**
   * Only these three events can move the count to or from zero, because range updates and moves
   * leave the count as it was.
   */
  private final AdapterDataObserver emptyObserver = new AdapterDataObserver( )
  {
    @ Override public void onChanged( )
    {
      EmptyRecyclerView.this.updateEmptyView( );
    }

    @ Override public void onItemRangeInserted( final int positionStart, final int itemCount )
    {
      EmptyRecyclerView.this.updateEmptyView( );
    }

    @ Override public void onItemRangeRemoved( final int positionStart, final int itemCount )
    {
      EmptyRecyclerView.this.updateEmptyView( );
    }
  };

  public EmptyRecyclerView( final Context context, final AttributeSet attrs )
  {
    super( context, attrs );
  }

  public void setEmptyView( final View emptyView )
  {
    this.emptyView = emptyView;
    this.updateEmptyView( );
  }

  @ Override public void setAdapter( final Adapter adapter )
  {
    // Read before super.setAdapter replaces it, or the old adapter would keep notifying this view
    // about rows it no longer shows.
    final Adapter oldAdapter = this.getAdapter( );

    if ( oldAdapter != null )
      oldAdapter.unregisterAdapterDataObserver( this.emptyObserver );

    super.setAdapter( adapter );

    if ( adapter != null )
      adapter.registerAdapterDataObserver( this.emptyObserver );

    // A null adapter also lands here, and the empty view then shows.
    this.updateEmptyView( );
  }

  @ Override protected void onAttachedToWindow( )
  {
    super.onAttachedToWindow( );
    // A page back from the pager's cache lost its containers' pending layout when it was detached: lay it out again.
    this.requestLayout( );
  }

  private void updateEmptyView( )
  {
    // A null adapter counts as empty. Without an empty view this does nothing.
    if ( this.emptyView != null )
      this.emptyView.setVisibility( this.getAdapter( ) == null || this.getAdapter( ).getItemCount( ) == 0 ? View.VISIBLE : View.GONE );
  }
}
