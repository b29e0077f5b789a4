/*
 * Holds the coroutine frame for ZalvaDorDetailViewModel.handleDrawingListData. On resume it stores
 * the delivered result in data, sets the resume bit in label and calls the function again with
 * itself. The annotation's l array has two entries, one per suspension point.
 */
package zalvador.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "ZalvaDorDetailViewModel.kt",
        l = { 127, 128},
        m = "handleDrawingListData",
        c = "com.lornefen.kids.coloring.module.zalvador.viewmodel.ZalvaDorDetailViewModel"
)
public final class HandleDrawingListDataContinuation extends ContinuationImpl {

  public Object data;
  // These five fields are not touched by this class. They are slots the resumed function can use
  // to keep values across suspensions.
  public Object drawing;
  public Object pickBook;
  public Object result;
  public Object state;
  public Object value;

  public int label;
  public final ZalvaDorDetailViewModel viewModel;

  public HandleDrawingListDataContinuation(ZalvaDorDetailViewModel zalvaDorDetailViewModel, Continuation<? super HandleDrawingListDataContinuation> continuation) {
    super((Continuation) continuation);
    viewModel = zalvaDorDetailViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Saved before re-entry so the resumed function can read the value the suspension produced.
    data = obj;
    // The sign bit marks the frame as resuming, so handleDrawingListData continues from label and
    // does not start over.
    label |= Integer.MIN_VALUE;
    return ZalvaDorDetailViewModel.handleDrawingListData(viewModel, null, this);
  }
}
