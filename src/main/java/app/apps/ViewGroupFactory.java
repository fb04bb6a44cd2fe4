/*
 * Dagger factory that builds an AdBannerController around a ViewGroup taken from its provider.
 * Each get call asks the provider for a group and constructs a new controller from it.
 */
package app.apps;

import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewGroupFactory
  implements Factory<AdBannerController>
{
  private final Provider<ViewGroup> groupProvider;

  public ViewGroupFactory( final Provider<ViewGroup> groupProvider )
  {
      this.groupProvider = groupProvider;
  }

  public static ViewGroupFactory create( final Provider<ViewGroup> provider )
  {
      return new ViewGroupFactory( provider );
  }

  /**
   * Static, so a controller can be built from a group without a factory instance.
   */
  public static AdBannerController provideInstance( final ViewGroup group )
  {
      return new AdBannerController( group );
  }

  @ Override public AdBannerController get( )
  {
    return provideInstance( this.groupProvider.get( ) );
  }
}
