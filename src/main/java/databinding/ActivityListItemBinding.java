/*
 * Holds the icon and name views of one app row, looked up once by ID from the inflated
 * LinearLayout root so that callers need not search the row again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrinor.appsadmin.R;

/**
 * View binding for activity_list_item.xml, in the form that Android's view-binding generator gives.
 */
public final class ActivityListItemBinding
{
  private final LinearLayout rootView;

  public final ImageView appIcon;

  public final TextView appName;

  private ActivityListItemBinding( final LinearLayout rootView )
  {
    this.rootView = rootView;
    this.appIcon = rootView.findViewById( R.id.app_icon );
    this.appName = rootView.findViewById( R.id.app_name );
  }

  public LinearLayout getRoot( )
  {
    return this.rootView;
  }

  public static ActivityListItemBinding inflate( final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent )
  {
    // Always inflated unattached, so the root takes its layout params from parent, and then added
    // by hand only when asked. attachToParent true therefore needs a non-null parent.
    final LinearLayout root = (LinearLayout) inflater.inflate( R.layout.activity_list_item, parent, false );

    if ( attachToParent )
      parent.addView( root );

    return new ActivityListItemBinding( root );
  }
}
