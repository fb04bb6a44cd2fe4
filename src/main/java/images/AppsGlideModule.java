/*
 * Registers ApplicationIconLoader's factory with Glide when Glide starts, so that requests whose
 * model is an ApplicationInfo are turned into a Drawable through it.
 */
package images;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, from which Glide's annotation processor makes GlideApp. It teaches Glide to
 * load an ApplicationInfo as that app's icon.
 */
@ GlideModule
public final class AppsGlideModule
  extends AppGlideModule
{
  @ Override public void registerComponents( final Context context, final Glide glide, final Registry registry )
  {
    // prepend puts this factory ahead of any already registered for ApplicationInfo to Drawable,
    // so it is tried first.
    registry.prepend( ApplicationInfo.class, Drawable.class, new ApplicationIconLoader.Factory( context ) );
  }
}
