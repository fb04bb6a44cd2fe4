/*
 * A Glide ModelLoader that turns an ApplicationInfo into that app's icon Drawable. The Factory
 * keeps the application context and builds one loader around its PackageManager. buildLoadData
 * pairs a cache key made from the package name with an IconFetcher, which asks the package manager
 * for the icon and hands it straight to Glide's callback. The fetcher holds nothing to release or
 * stop, so cleanup and cancel do nothing.
 */
package images;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads an app's icon, as the package manager gives it, from its ApplicationInfo.
 */
public final class ApplicationIconLoader
  implements ModelLoader<ApplicationInfo, Drawable>
{
  private final PackageManager packageManager;

  public ApplicationIconLoader( final PackageManager packageManager )
  {
    this.packageManager = packageManager;
  }

  @ Override public LoadData<Drawable> buildLoadData( final ApplicationInfo model, final int width, final int height, final Options options )
  {
    // The key holds only the package name, so width, height and options never change it, and every
    // request for one package shares a single cache entry.
    return new LoadData<>( new ObjectKey( model.packageName ), new IconFetcher( this.packageManager, model ) );
  }

  @ Override public boolean handles( final ApplicationInfo model )
  {
    // Accepts every ApplicationInfo, so this loader claims all such models that reach it.
    return true;
  }

  public static final class Factory
    implements ModelLoaderFactory<ApplicationInfo, Drawable>
  {
    private final Context context;

    public Factory( final Context context )
    {
      // Keeps the application context rather than the one given, so the factory never holds an
      // activity however long Glide keeps it.
      this.context = context.getApplicationContext( );
    }

    @ Override public ModelLoader<ApplicationInfo, Drawable> build( final MultiModelLoaderFactory multiFactory )
    {
      return new ApplicationIconLoader( this.context.getPackageManager( ) );
    }

    @ Override public void teardown( ) { }
  }

  private static final class IconFetcher
    implements DataFetcher<Drawable>
  {
    private final PackageManager  packageManager;
    private final ApplicationInfo applicationInfo;

    IconFetcher( final PackageManager packageManager, final ApplicationInfo applicationInfo )
    {
      this.packageManager = packageManager;
      this.applicationInfo = applicationInfo;
    }

    @ Override public void loadData( final Priority priority, final DataCallback<? super Drawable> callback )
    {
      // Loads synchronously on the calling thread and never calls onLoadFailed. An exception from
      // getApplicationIcon goes to the caller.
      callback.onDataReady( this.packageManager.getApplicationIcon( this.applicationInfo ) );
    }

    @ Override public void cleanup( ) { }

    @ Override public void cancel( ) { }

    @ Override public Class<Drawable> getDataClass( )
    {
      return Drawable.class;
    }

    @ Override public DataSource getDataSource( )
    {
      // Reports the icon as read from the device, not fetched remotely or taken from Glide's
      // caches.
      return DataSource.LOCAL;
    }
  }
}
