package app.apps;

import android.view.ViewGroup;

import s5.a_2;

import x4.b_2;

/**
 * Each get( ) builds a new AdBannerController from the ViewGroup the provider returns at that
 * moment.
 */
public final class ViewGroupFactory
  implements b_2<AdBannerController>
{
  private final a_2<ViewGroup> groupProvider;

  public ViewGroupFactory( final a_2<ViewGroup> groupProvider )
  {
      this.groupProvider = groupProvider;
  }

  public static ViewGroupFactory create( final a_2<ViewGroup> provider )
  {
      return new ViewGroupFactory( provider );
  }

  public static AdBannerController provideInstance( final ViewGroup group )
  {
      return new AdBannerController( group );
  }

  @ Override public AdBannerController get( )
  {
    return provideInstance( this.groupProvider.get( ) );
  }
}
