/*
 * Holds the coroutine frame for ZalvaDorDetailViewModel.getZalvaDorEntity. On resume it stores the
 * delivered result and calls that function again with itself, so the function can continue its
 * state machine. The annotation's l array has four entries, one per suspension point of that
 * function.
 */
package zalvador.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "getZalvaDorEntity", c = "com.lornefen.kids.coloring.module.zalvador.viewmodel.ZalvaDorDetailViewModel", f = "ZalvaDorDetailViewModel.kt", l = {138, 143, 147, 148})
public final class GetZalvaDorEntityContinuation extends ContinuationImpl {
  // This field, pickBook, result and state are not touched by this class. They are slots the
  // resumed function can use to keep values across suspensions.
  public Object drawing;

  public Object pickBook;

  public Object result;

  public Object state;

  public Object value;

  // Tracks where in getZalvaDorEntity to continue. Its sign bit is set when the frame resumes.
  public int label;

  public final ZalvaDorDetailViewModel viewModel;

  public GetZalvaDorEntityContinuation(ZalvaDorDetailViewModel $receiver, Continuation<? super GetZalvaDorEntityContinuation> $completion) {
    super((Continuation)$completion);
    this.viewModel = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Saved before re-entry so the resumed function can read the value the suspension produced.
    this.value = $result;
    // The sign bit marks this frame as resuming. getZalvaDorEntity then continues from label
    // instead of starting a new call.
    this.label |= Integer.MIN_VALUE;
    // The null argument stands in for the function's normal input. On resume the function works
    // from this frame's fields instead.
    return ZalvaDorDetailViewModel.getZalvaDorEntity(this.viewModel, null, this);
  }
}
