/*
 * Runs a one-shot check for a ZalvaDorDetailViewModel that shows its collection tip at most once.
 * A persisted flag in KeyValueStore records that the tip was shown. If the flag is unset, the
 * check sets the view model's unlock value to true, stores the flag and schedules a hide message
 * on the view model's handler. The body has no suspension points, so invokeSuspend finishes in one
 * pass.
 */
package zalvador.viewmodel;

import kotlin.ResultKt;
import app.storage.KeyValueStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.lornefen.kids.coloring.module.zalvador.viewmodel.ZalvaDorDetailViewModel$checkShowTip$1",
        f = "ZalvaDorDetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowTipCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZalvaDorDetailViewModel viewModel;

    public ShowTipCheckCoroutine(ZalvaDorDetailViewModel viewModel, Continuation<? super ShowTipCheckCoroutine> continuation) {
        // The arity of 2 matches the two-argument Function2 invoke.
        super(2, (Continuation)continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh coroutine bound to the same view model. The value argument is not used.
        return (Continuation<Unit>)(Continuation)new ShowTipCheckCoroutine(this.viewModel, (Continuation)continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invoke makes a new instance and runs its body at once, so the receiver's own state
        // is never reused.
        ShowTipCheckCoroutine coroutine = new ShowTipCheckCoroutine(this.viewModel, (Continuation)p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, so a failed start never shows the
        // tip.
        ResultKt.throwOnFailure($result);
        // Show the collection tip only once, then hide it again after ten seconds.
        if (!KeyValueStore.getBoolean("has_show_collection_tips", false)) {
            this.viewModel.getUnlockLiveData().setValue(true);
            // The flag is written before the hide message is scheduled. Any later run, even in a
            // new process, reads true and does nothing.
            KeyValueStore.putBoolean("has_show_collection_tips", true);
            ZalvaDorDetailViewModel zalvaDorDetailViewModel = this.viewModel;
            // The message code comes from the view model's own hideMessageWhat. The delay of 10000
            // ms equals ten seconds.
            zalvaDorDetailViewModel.handler.sendEmptyMessageDelayed(zalvaDorDetailViewModel.hideMessageWhat, 10000L);
        }
        return Unit.INSTANCE;
    }
}
