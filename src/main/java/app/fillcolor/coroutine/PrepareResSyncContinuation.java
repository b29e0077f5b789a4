/*
 * Resumption state for FillColorViewModel's prepareResSync coroutine. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and calls loadColoringResource again with
 * null, false, false and this object.
 */
package app.fillcolor.coroutine;

import ce.Continuation;

import ee.ContinuationImpl;
import ee.DebugMetadata;

@DebugMetadata(c = "com.lornefen.kids.coloring.module.fillcolor.viewmodel.FillColorViewModel", f = "FillColorViewModel.kt", l = {220}, m = "prepareResSync")
public final class PrepareResSyncContinuation extends ContinuationImpl {
    public final FillColorViewModel viewModel;
    public Object result;
    public int label;
    public Object param1;
    public Object param2;
    public boolean flag1;
    public boolean flag2;

    public PrepareResSyncContinuation(FillColorViewModel viewModel, Continuation<? super PrepareResSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only bit 31, so the other bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return FillColorViewModel.loadColoringResource(viewModel, null, false, false, this);
    }
}
