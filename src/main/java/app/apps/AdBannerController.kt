/*
 * Wraps one Facebook banner AdView, which is created at construction, sized by a tablet flag and
 * added to the given container. loadAd and destroy both swallow an AndroidRuntimeException only
 * when its cause's message mentions the WebView package, and rethrow any other.
 */
package app.apps

import android.util.AndroidRuntimeException
import android.view.ViewGroup
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.obrinor.appsadmin.R

class AdBannerController(adViewContainer: ViewGroup) {
    private val isTablet : Boolean
    private val adView : AdView
    init {
        isTablet = adViewContainer.context.resources.getBoolean(R.bool.isTablet)
        // Tablets get the 90-high size and other devices the 50-high one.
        adView = AdView(adViewContainer.context, "YOUR_PLACEMENT_ID", if (isTablet) AdSize.BANNER_HEIGHT_90 else AdSize.BANNER_HEIGHT_50)
        adViewContainer.addView(adView)
    }

    fun loadAd() {
        try {
            this.adView.loadAd()
        }
        catch (e : AndroidRuntimeException) {
            val cause = e.cause
            // If the cause has a null message, the safe call gives null, which fails the true
            // check, so that exception is rethrown.
            if (cause != null && cause.message?.contains("com.android.webview") == true)
            {
                // Failures raised by the WebView package are ignored
            }
            else
            {
                throw e
            }
        }
    }

    fun destroy() {
        (adView.parent as ViewGroup).removeAllViews()
        try {
            this.adView.destroy()
        }
        catch (e : AndroidRuntimeException) {
            val cause = e.cause
            if (cause != null && cause.message?.contains("com.android.webview") == true)
            {
                // Failures raised by the WebView package are ignored
            }
            else
            {
                throw e
            }
        }
    }
}
