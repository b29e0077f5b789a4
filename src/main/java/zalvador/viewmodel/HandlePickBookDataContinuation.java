/*
 * Holds the coroutine frame used to resume ZalvaDorListViewModel.processPicBooks. On resume it
 * stores the delivered result in data, sets the resume bit in label and calls that function with
 * itself. The annotation's l array has four entries, one per suspension point.
 */
package zalvador.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "hadlePickBookData", f = "ZalvaDorListViewModel.kt", c = "com.lornefen.kids.coloring.module.zalvador.viewmodel.ZalvaDorListViewModel", l = {91, 96, 100, 101})
public final class HandlePickBookDataContinuation extends ContinuationImpl {
  public Object data;

  // These five fields are not touched by this class. They are slots the resumed function can use
  // to keep values across suspensions.
  public Object drawing;

  public Object pickBook;

  public Object result;

  public Object state;

  public Object value;

  public int label;

  public final ZalvaDorListViewModel viewModel;

  public HandlePickBookDataContinuation(ZalvaDorListViewModel $receiver, Continuation<? super HandlePickBookDataContinuation> $completion) {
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
    return ZalvaDorListViewModel.processPicBooks(this.viewModel, null, this);
  }
}
