// Stand-in for Facebook Audience Network's AdSize (the ad service is not rebuilt here): the two banner
// heights that the app asks for, in dp.
package com.facebook.ads;

public final class AdSize
{
  public static final AdSize BANNER_HEIGHT_50 = new AdSize( 50 );
  public static final AdSize BANNER_HEIGHT_90 = new AdSize( 90 );

  private final int height;

  private AdSize( final int height )
  {
    this.height = height;
  }

  public int getHeight( )
  {
    return this.height;
  }
}
