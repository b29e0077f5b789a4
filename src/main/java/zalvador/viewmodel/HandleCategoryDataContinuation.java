/*
 * Holds the coroutine frame used when suspending in ZalvaDorViewModel work. On resume it stores
 * the delivered result, sets the resume bit in label and calls ZalvaDorViewModel.loadEntries with
 * itself. The annotation lists a single suspension point.
 */
package zalvador.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "handleCategoryData", f = "ZalvaDorViewModel.kt", c = "com.lornefen.kids.coloring.module.zalvador.viewmodel.ZalvaDorViewModel", l = {113})

public final class HandleCategoryDataContinuation extends ContinuationImpl {
  public Object data;

  // This field, result and state are not touched by this class. They are slots the resumed
  // function can use to keep values across suspensions.
  public Object drawing;

  public int label;

  public final ZalvaDorViewModel viewModel;

  public Object result;

  public Object state;

  public HandleCategoryDataContinuation(ZalvaDorViewModel $receiver, Continuation<? super HandleCategoryDataContinuation> $completion) {
    super((Continuation)$completion);
    this.viewModel = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Saved before re-entry so the resumed function can read the value the suspension produced.
    this.data = $result;
    // The sign bit marks the frame as resuming, so the called function continues from label and
    // does not start a new call.
    this.label |= Integer.MIN_VALUE;
    return ZalvaDorViewModel.loadEntries(this.viewModel, null, this);
  }
}
