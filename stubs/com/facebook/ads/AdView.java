// Stand-in for Facebook Audience Network's banner AdView (the ad service is not rebuilt here): a plain,
// blank view as high as its AdSize, which loads and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView
  extends View
{
  private final AdSize adSize;

  public AdView( final Context context, final String placementId, final AdSize adSize )
  {
    super( context );
    this.adSize = adSize;
    this.setBackgroundColor( Color.LTGRAY );
  }

  @ Override protected void onMeasure( final int widthMeasureSpec, final int heightMeasureSpec )
  {
    final float density = this.getResources( ).getDisplayMetrics( ).density;

    this.setMeasuredDimension( getDefaultSize( 0, widthMeasureSpec ), Math.round( this.adSize.getHeight( ) * density ) );
  }

  /**
   * Does nothing here, unlike Audience Network, which requests and shows a banner.
   */
  public void loadAd( ) { }

  public void destroy( ) { }
}
