package base

import dagger.android.support.DaggerFragment

/**
 * Base of the app's fragments: dagger-android injects them when they attach.
 */
abstract class BaseFragment : DaggerFragment()
