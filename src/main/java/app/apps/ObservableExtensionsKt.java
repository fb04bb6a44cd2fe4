package app.apps;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableExtensionsKt
{
    /**
     * The disposable comes first and the container second, which is the reverse of
     * compositeDisposable.add( disposable ).
     */
    public static final void addTo( final Disposable disposable, final CompositeDisposable compositeDisposable )
    {
        compositeDisposable.add( disposable );
    }
}
