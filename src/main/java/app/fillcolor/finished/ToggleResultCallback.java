/*
 * Dialog result callback: on result code 1 it calls saveAndExit on the fragment with the reset
 * flag captured at construction. Other codes do nothing.
 */
package app.fillcolor.finished;

import app.ui.base.BaseDialogFragment;

import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;

public final class ToggleResultCallback implements BaseDialogFragment.ResultCallback {
    public final boolean reset;
    public final FillColorFragment fragment;

    public ToggleResultCallback(FillColorFragment fillColorFragment, boolean z) {
        this.fragment = fillColorFragment;
        this.reset = z;
    }

    @Override
    public void onResult(int i, String str) {
        if (i == 1) {
            this.fragment.saveAndExit(this.reset);
        }
    }
}
