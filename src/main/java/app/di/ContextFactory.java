/*
 * Supplies the Context of a SummaryFragment. get() takes the fragment from its provider and hands
 * it to the static helper, which fails when the fragment has no context.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.apps.SummaryFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link ServiceProviders.ServiceProviderHelpers#getContext(SummaryFragment)} to create instances of <b>Context</b> type.
 */
public final class ContextFactory implements Factory<Context> {
  private final Provider<SummaryFragment> fragmentProvider;

  public ContextFactory(Provider<SummaryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(fragmentProvider.get());
  }

  /**
   * The summary fragment component calls this directly. The helper throws NullPointerException for
   * a detached fragment, so a returned value is never null.
   */
  public static Context provideContext(SummaryFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.getContext(fragment));
  }
}
