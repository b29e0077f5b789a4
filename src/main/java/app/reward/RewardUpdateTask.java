/*
 * Performs one of four UI updates, chosen by which constructor built the task. For the daily
 * reward screen it sizes and shows the progress bar and marks milestone rewards; for
 * DailyPicFragment it scrolls the second list; for the detail screen it rebuilds the background
 * gradient from a colour. For the fourth target it turns an integer code into calls on the
 * listener's outer object. The single int argument is stored in position whatever it means.
 */
package app.reward;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.DailyPicFragment;

import com.lornefen.kids.coloring.databinding.ActivityDalyRewardBinding;
import com.lornefen.kids.coloring.databinding.ActivityZalvadorDetailBinding;
import com.lornefen.kids.coloring.databinding.FragmentDailyPicBinding;
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;
import com.lornefen.kids.coloring.module.zalvador.widget.GradientView;

import java.util.Objects;

import app.kotlinjvm.h_2;

public final class RewardUpdateTask implements Runnable {
    /**
     * Fixed by the constructor: 0 for DailyRewardActivity, 1 for DailyPicFragment, 2 for
     * ZalvaDorDetailActivity and 3 for the listener, which run handles in its default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Holds a check-in count, a list position, a colour or a change code depending on kind.
     */
    public final int position;

    public RewardUpdateTask(DailyPicFragment target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public RewardUpdateTask(DailyRewardActivity target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public RewardUpdateTask(ZalvaDorDetailActivity target, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public RewardUpdateTask(o6.c_2.a_2 target, int position) {
        this.kind = 3;
        this.target = target;
        this.position = position;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                DailyRewardActivity activity = (DailyRewardActivity)this.target;
                int progress = this.position;
                int defaultIndex = DailyRewardActivity.defaultIndex;
                h_2.e(activity, "this$0");
                // The bar width is read from the milestone views' current left edges, which are 0
                // until those views have been laid out.
                ViewGroup.LayoutParams layoutParams = ((ActivityDalyRewardBinding)activity.getBinding()).progress.getLayoutParams();
                int width;
                // The bar ends at a milestone view for 5, 10, 15, 20 and spans the whole track from 25 on.
                if(progress < 25) {
                    if(progress >= 20) {
                        int left = ((ActivityDalyRewardBinding)activity.getBinding()).panel4.getLeft();
                        if(progress == 20) {
                            width = left;
                        }
                        else {
                            int nextLeft = ((ActivityDalyRewardBinding)activity.getBinding()).panel5.getLeft();
                            // Between milestones the width is interpolated: with panel4 left 400,
                            // panel5 left 500 and progress 22, width is 400 + 2 * 100 / 5 = 440;
                            // multiplying before the integer division keeps the fraction.
                            width = left + (progress - 20) * (nextLeft - ((ActivityDalyRewardBinding)activity.getBinding()).panel4.getLeft()) / 5;
                        }
                    }
                    else if(progress >= 15) {
                        int left = ((ActivityDalyRewardBinding)activity.getBinding()).panel3.getLeft();
                        if(progress == 15) {
                            width = left;
                        }
                        else {
                            int nextLeft = ((ActivityDalyRewardBinding)activity.getBinding()).panel4.getLeft();
                            width = left + (progress - 15) * (nextLeft - ((ActivityDalyRewardBinding)activity.getBinding()).panel3.getLeft()) / 5;
                        }
                    }
                    else if(progress >= 10) {
                        int left = ((ActivityDalyRewardBinding)activity.getBinding()).panel2.getLeft();
                        if(progress == 10) {
                            width = left;
                        }
                        else {
                            int nextLeft = ((ActivityDalyRewardBinding)activity.getBinding()).panel3.getLeft();
                            width = left + (progress - 10) * (nextLeft - ((ActivityDalyRewardBinding)activity.getBinding()).panel2.getLeft()) / 5;
                        }
                    }
                    else {
                        int left = ((ActivityDalyRewardBinding)activity.getBinding()).panel1.getLeft();
                        if(progress >= 5) {
                            if(progress == 5) {
                                width = left;
                            }
                            else {
                                int nextLeft = ((ActivityDalyRewardBinding)activity.getBinding()).panel2.getLeft();
                                width = left + (progress - 5) * (nextLeft - ((ActivityDalyRewardBinding)activity.getBinding()).panel1.getLeft()) / 5;
                            }
                        }
                        else {
                            // Below 5 the bar grows from 0 to panel1's left edge, e.g. left 100
                            // and progress 3 give 100 * 3 / 5 = 60.
                            width = left * progress / 5;
                        }
                    }
                }
                else {
                    width = ((ActivityDalyRewardBinding)activity.getBinding()).panel7.getWidth();
                }
                layoutParams.width = width;
                (((ActivityDalyRewardBinding)activity.getBinding()).reward1).setReceived(progress >= 5);
                (((ActivityDalyRewardBinding)activity.getBinding()).reward2).setReceived(progress >= 10);
                (((ActivityDalyRewardBinding)activity.getBinding()).reward3).setReceived(progress >= 15);
                (((ActivityDalyRewardBinding)activity.getBinding()).reward4).setReceived(progress >= 20);
                (((ActivityDalyRewardBinding)activity.getBinding()).reward5).setReceived(progress >= 25);
                // Zero progress hides the bar with View.GONE (8); any other value shows it with
                // View.VISIBLE (0).
                int shown = progress == 0 ? 0 : 1;
                View progressView = ((ActivityDalyRewardBinding)activity.getBinding()).progress;
                h_2.d(progressView, "binding.progress");
                progressView.setVisibility((shown == 0 ? 8 : 0));
                (((ActivityDalyRewardBinding)activity.getBinding()).progress).setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                DailyPicFragment fragment = (DailyPicFragment)this.target;
                int itemPosition = this.position;
                int defaultIndex = DailyPicFragment.defaultIndex;
                h_2.e(fragment, "this$0");
                a1.a_2 viewBinding = fragment.binding;
                h_2.c(viewBinding);
                ((FragmentDailyPicBinding)viewBinding).secondRecyclerView.scrollToPosition(itemPosition);
                return;
            }
            case 2: {
                ZalvaDorDetailActivity activity = (ZalvaDorDetailActivity)this.target;
                int color = this.position;
                int defaultIndex = ZalvaDorDetailActivity.defaultIndex;
                h_2.e(activity, "this$0");
                // When isActive returns false the task does nothing.
                if(activity.isActive()) {
                    // Both ends come from the same colour, passed with 0 and 255 respectively, so
                    // only that second argument differs between top and bottom.
                    int startColor = z.b_2.f(color, 0);
                    int endColor = z.b_2.f(color, 255);
                    GradientView gradientView = ((ActivityZalvadorDetailBinding)activity.getBinding()).gradientView;
                    // The gradient runs vertically from y 0 to the view's current height and CLAMP
                    // repeats the edge colours beyond it; a height of 0 gives a zero-length
                    // gradient.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, ((float)(gradientView.getHeight())), startColor, endColor, Shader.TileMode.CLAMP);
                    gradientView.shader = linearGradient;
                    ((View)gradientView).invalidate();
                    return;
                }
                return;
            }
            default: {
                o6.c_2.a_2 listener = (o6.c_2.a_2)this.target;
                int change = this.position;
                o6.c_2 owner = listener.this$0;
                // A null outer object throws NullPointerException here before any code is handled.
                Objects.requireNonNull(owner);
                // Codes map as follows: -1 calls b(-1) then a(); 1 calls d(1) then b(1); -2 calls
                // b(0) then d(2); any other code besides -3 does nothing.
                if(change != -3 && change != -2) {
                    if(change == -1) {
                        owner.b(-1);
                        owner.a();
                        return;
                    }
                    if(change == 1) {
                        owner.d(1);
                        owner.b(1);
                    }
                    return;
                }
                int state;
                // For -3 the outcome depends on owner.d: when it is non-null with a equal to 1,
                // b(0) runs and state is 2, otherwise b is skipped and state is 3.
                if(change != -2) {
                    q6.d_2 attributes = owner.d;
                    if(attributes != null && attributes.a == 1) {
                        owner.b(0);
                        state = 2;
                    }
                    else {
                        state = 3;
                    }
                }
                else {
                    owner.b(0);
                    state = 2;
                }
                owner.d(state);
            }
        }
    }
}
