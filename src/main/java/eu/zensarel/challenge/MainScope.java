package eu.zensarel.challenge;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Deferred;
import android.content.Context;

public abstract class MainScope {
    /**
     * Holds one shared scope, built once at class load.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public static Deferred<Integer> identifyAsync(Context context, String aid) {
        return ProvisioningStepsKt.identifyAsync(context, aid);
    }
}
