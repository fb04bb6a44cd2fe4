/*
 * Binds one list page. It keeps the LinearLayout root and, found by ID, the empty-state text, the
 * list container, a progress bar, an EmptyRecyclerView and the SwipeRefreshLayout. The tests judge
 * a page's state from the progress bar's visibility and from whether the empty text is showing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.apps.EmptyRecyclerView;

import com.obrinor.appsadmin.R;

/**
 * View binding for list_fragment.xml, in the form that Android's view-binding generator gives.
 */
public final class ListFragmentBinding
{
  private final LinearLayout rootView;

  public final TextView emptyText;

  public final FrameLayout listContainer;

  public final ProgressBar progressView;

  /**
   * Typed as EmptyRecyclerView, so the layout's recycler_view must be that class, or the
   * assignment fails with a ClassCastException.
   */
  public final EmptyRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  private ListFragmentBinding( final LinearLayout rootView )
  {
    this.rootView = rootView;
    this.emptyText = rootView.findViewById( R.id.empty_text );
    this.listContainer = rootView.findViewById( R.id.list_container );
    this.progressView = rootView.findViewById( R.id.progress_view );
    this.recyclerView = rootView.findViewById( R.id.recycler_view );
    this.swipeRefresh = rootView.findViewById( R.id.swipe_refresh );
  }

  public LinearLayout getRoot( )
  {
    return this.rootView;
  }

  public static ListFragmentBinding inflate( final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent )
  {
    // Inflated without attaching so that layout params come from parent, then added only when
    // attachToParent is true, which then needs a non-null parent.
    final LinearLayout root = (LinearLayout) inflater.inflate( R.layout.list_fragment, parent, false );

    if ( attachToParent )
      parent.addView( root );

    return new ListFragmentBinding( root );
  }
}
