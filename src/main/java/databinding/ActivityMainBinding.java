/*
 * Inflates activity_main with no parent and keeps its LinearLayout root together with the ad
 * container and the ViewPager2, found by ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.obrinor.appsadmin.R;

/**
 * View binding for activity_main.xml, in the form that Android's view-binding generator gives.
 */
public final class ActivityMainBinding
{
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final ViewPager2 viewPager;

  private ActivityMainBinding( final LinearLayout rootView )
  {
    this.rootView = rootView;
    this.adContainer = rootView.findViewById( R.id.ad_container );
    this.viewPager = rootView.findViewById( R.id.view_pager );
  }

  public LinearLayout getRoot( )
  {
    return this.rootView;
  }

  public static ActivityMainBinding inflate( final LayoutInflater inflater )
  {
    // With no parent, the root's XML layout attributes yield no LayoutParams until the view it is
    // added to supplies them.
    return new ActivityMainBinding( (LinearLayout) inflater.inflate( R.layout.activity_main, null, false ) );
  }
}
