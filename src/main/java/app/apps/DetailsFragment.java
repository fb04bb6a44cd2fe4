/*
 * A page that feeds createFlaggedApps the debuggable flag and takes its title and intro from two
 * resource IDs that DetailsFragmentInjector writes. Both IDs must be set before the page reads
 * them.
 */
package app.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;

/**
 * Lists user-installed apps that are built as debuggable.
 */
public final class DetailsFragment
  extends IntroTextFragment
{
  public int titleResId;
  public int descResId;

  @ Override protected Observable<Pair<CharSequence, ApplicationInfo>> createAppsSource( final PackageManager pm )
  {
    return createFlaggedApps( pm, ApplicationInfo.FLAG_DEBUGGABLE );
  }

  @ Override protected int getTitleResId( )
  {
    return this.titleResId;
  }

  @ Override protected String getIntroText( )
  {
    // A descResId left at 0 makes getString throw Resources.NotFoundException.
    return this.getString( this.descResId );
  }
}
