package base

import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the app's activities: dagger-android injects them before onCreate.
 */
abstract class BaseActivity : DaggerAppCompatActivity()
