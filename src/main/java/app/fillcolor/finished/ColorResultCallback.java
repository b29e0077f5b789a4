/*
 * Dialog result callback: on result code 2 it selects the captured shade on the fill-colour
 * fragment and then sets the fragment's fill background from that shade's resName. Any other code
 * is ignored.
 */
package app.fillcolor.finished;

import app.model.ShadeInfo;
import app.ui.base.BaseDialogFragment;

import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;

public final class ColorResultCallback implements BaseDialogFragment.ResultCallback {
    public final ShadeInfo item;
    public final FillColorFragment fragment;

    public ColorResultCallback(FillColorFragment fillColorFragment, ShadeInfo shadeInfo) {
        this.fragment = fillColorFragment;
        this.item = shadeInfo;
    }

    @Override
    public void onResult(int i, String str) {
        if (i == 2) {
            FillColorFragment.Companion.selectShade(this.fragment, this.item);
            this.fragment.setFillBackground(this.item.resName);
        }
    }
}
