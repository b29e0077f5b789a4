/*
 * Deferred UI work for the ZalvaDor detail screen, run after being posted to a view. Type 0
 * unlocks the page list and hides the unlock bar. Any other type shows the popup beside mainImg.
 * Both do nothing once the activity is no longer active.
 */
package app.zalvador;

import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.lornefen.kids.coloring.databinding.ActivityZalvadorDetailBinding;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import app.zalvador.ui.ZalvaDorAdapter;
import app.popup.ZalvaDorPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorDetailRunnable implements Runnable {
    public final int type;
    public final ZalvaDorDetailActivity activity;

    public ZalvaDorDetailRunnable(ZalvaDorDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (activity.isActive()) {
                        ZalvaDorAdapter adapter = activity.zalvaDorAdapter;
                        // Clearing locked and redrawing every item makes the pages appear unlocked
                        // without reloading the list.
                        adapter.locked = false;
                        adapter.notifyDataSetChanged();
                        View unlockView = ((ActivityZalvadorDetailBinding) activity.getBinding()).bottomContainer;
                        Intrinsics.checkNotNullExpressionValue(unlockView, "binding.blUnlock");
                        unlockView.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (activity.isActive()) {
                        // getLocationInWindow fills location with x, then y, in window pixels.
                        // Only y is used.
                        int[] location = new int[2];
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).mainImg.getLocationInWindow(location);
                        // Offsets come from dimension resources, and the popup is stored on the
                        // activity so a later false show signal can dismiss it. For example, an
                        // xOffset of 50 px gives x 40, and a mainImg top of 300 with a yOffset of
                        // 20 gives y 320.
                        float yOffset = Utils.getApp().getResources().getDimension(2131165773);
                        float xOffset = Utils.getApp().getResources().getDimension(2131165407);
                        (activity.popupWindow = new ZalvaDorPopupWindow(activity))
                                .showAtLocation(((ActivityZalvadorDetailBinding) activity.getBinding()).mainImg, 8388661,
                                (int) (xOffset * 0.8F), (int) (location[1] + yOffset));
                    }
                    return;
                }
        }
    }

}
