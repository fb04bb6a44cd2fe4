package app.apps;

import b5.a_2;
import b5.b_2;

public final class ObservableExtensionsKt
{
    /**
     * The disposable comes first and the container second, which is the reverse of
     * compositeDisposable.c( disposable ).
     */
    public static final void addTo( final b_2 disposable, final a_2 compositeDisposable )
    {
        compositeDisposable.c( disposable );
    }
}
