/*
 * Drives the ZalvaDor detail screen from its data. Each instance has a role chosen by type and
 * turns each LiveData emission into view changes. Type 1 maps load states to the loading, error
 * and header views. Type 2 binds the entity, type 3 applies the locked flag and page list and sets
 * up the grid on first use, and type 4 shows or hides the popup. Any other type treats the value
 * as a pay-check result. The same class also fades the header on scroll. Work that needs laid-out
 * views is passed to ZalvaDorDetailRunnable through post.
 */
package app.zalvador;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.base.LoadState;
import com.lornefen.kids.coloring.common.base.BaseActivity;
import com.lornefen.kids.coloring.databinding.ActivityZalvadorDetailBinding;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;
import com.lornefen.kids.coloring.widget.StaggeredGridLayoutManagerWrapper;

import app.analytics.EventTracker;
import app.event.ZalvaDorUnlockEvent;
import app.ui.base.BaseDialogFragment;
import app.zalvador.ui.ZalvaDorAdapter;

import kotlin.jvm.internal.Intrinsics;

import user.UserManager;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Both interfaces work on the held activity. The type matters only to onChanged.
 */
public final class ZalvaDorDetailObserver implements NestedScrollView.OnScrollChangeListener, Observer {
    public final int type;
    public final ZalvaDorDetailActivity activity;

    public ZalvaDorDetailObserver(ZalvaDorDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Alpha grows linearly with the scroll offset. With a 200 px header, scrollY 50 gives
        // 0.25, and 200 or more gives 1. A zero-height header avoids the division, because a
        // non-negative scrollY is never below 0.
        int height = ((ActivityZalvadorDetailBinding) activity.getBinding()).headerView.getHeight();
        // Fade the title bar in while scrolling through its own height
        float alpha = scrollY < height ? (float) Math.abs(scrollY) / height : 1.0F;
        ((ActivityZalvadorDetailBinding) activity.getBinding()).headerView.setAlpha(alpha);
    }

    @Override
    public void onChanged(Object o) {
        int type = this.type;
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int gone = 8;
        switch (type) {
            case 1:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    LoadState state = (LoadState) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(state, "it");
                    // StartLoading shows the loading view and hides the error view, header and
                    // mainImg. LoadingFail hides loading, shows the error view, and hides the
                    // header and mainImg. LoadingSuc and DataEmpty hide loading and error and show
                    // the header and mainImg. Any other state changes nothing.
                    if (state != LoadState.StartLoading) {
                        if (state != LoadState.LoadingFail) {
                            if (state != LoadState.LoadingSuc && state != LoadState.DataEmpty) {
                                return;
                            }
                            // Each helper call sets the first view's visibility and returns the
                            // binding, so one expression updates two views.
                            View errorView = ((ActivityZalvadorDetailBinding) ZalvaDorBindingHelper.setVisibilityAndGetBinding(
                                    ((ActivityZalvadorDetailBinding) activity.getBinding()).vLoading.rootAlias,
                                    "binding.layoutLoading.clRoot", 8, activity)).vLoadFail.contentLayout;
                            Intrinsics.checkNotNullExpressionValue(errorView, "binding.layoutFail.flLoadError");
                            errorView.setVisibility(8);
                            View collectView = ((ActivityZalvadorDetailBinding) ZalvaDorBindingHelper.setVisibilityAndGetBinding(
                                    ((ActivityZalvadorDetailBinding) activity.getBinding()).headerView,
                                    "binding.clTitle", 0, activity)).mainImg;
                            Intrinsics.checkNotNullExpressionValue(collectView, "binding.ivCollect");
                            collectView.setVisibility(0);
                            return;
                        }
                        View errorView = ((ActivityZalvadorDetailBinding) ZalvaDorBindingHelper.setVisibilityAndGetBinding(
                                ((ActivityZalvadorDetailBinding) activity.getBinding()).vLoading.rootAlias,
                                "binding.layoutLoading.clRoot", 8, activity)).vLoadFail.contentLayout;
                        Intrinsics.checkNotNullExpressionValue(errorView, "binding.layoutFail.flLoadError");
                        errorView.setVisibility(0);
                    } else {
                        View errorView = ((ActivityZalvadorDetailBinding) ZalvaDorBindingHelper.setVisibilityAndGetBinding(
                                ((ActivityZalvadorDetailBinding) activity.getBinding()).vLoading.rootAlias,
                                "binding.layoutLoading.clRoot", 0, activity)).vLoadFail.contentLayout;
                        Intrinsics.checkNotNullExpressionValue(errorView, "binding.layoutFail.flLoadError");
                        errorView.setVisibility(8);
                    }
                    // Reached from both StartLoading and LoadingFail. The header and mainImg stay
                    // hidden until a load succeeds or comes back empty.
                    View collectView = ((ActivityZalvadorDetailBinding) ZalvaDorBindingHelper.setVisibilityAndGetBinding(
                            ((ActivityZalvadorDetailBinding) activity.getBinding()).headerView,
                            "binding.clTitle", 8, activity)).mainImg;
                    Intrinsics.checkNotNullExpressionValue(collectView, "binding.ivCollect");
                    collectView.setVisibility(8);
                    return;
                }
            case 2:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    ZalvaDorEntity entity = (ZalvaDorEntity) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(entity, "it");
                    // The activity fills the screen from this entity. A null value has already
                    // failed the check above.
                    activity.bindZalvaDor(entity);
                    return;
                }
            case 3:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    kotlin.Pair pair = (kotlin.Pair) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The pair holds the unlocked flag first and the page list second. Unboxing
                    // throws if the flag is null.
                    boolean unlocked = (Boolean) pair.getFirst();
                    List pages = (List) pair.getSecond();
                    View unlockView = ((ActivityZalvadorDetailBinding) activity.getBinding()).bottomContainer;
                    Intrinsics.checkNotNullExpressionValue(unlockView, "binding.blUnlock");
                    boolean locked = !unlocked;
                    // The unlock bar and the bottom spacer are visible only while locked.
                    unlockView.setVisibility(locked ? 0 : 8);
                    View emptyView = ((ActivityZalvadorDetailBinding) activity.getBinding()).viewbottom;
                    Intrinsics.checkNotNullExpressionValue(emptyView, "binding.emptyView");
                    emptyView.setVisibility(locked ? 0 : gone);
                    RecyclerView.Adapter adapter = ((ActivityZalvadorDetailBinding) activity.getBinding()).recyclerView.getAdapter();
                    // Later emissions only swap the list. The adapter's locked flag keeps the
                    // value set at first setup or by ZalvaDorDetailRunnable.
                    if (adapter instanceof ZalvaDorAdapter) {
                        ((ZalvaDorAdapter) adapter).setList(pages);
                    } else {
                        // First emission sets up the grid once: a layout manager built with
                        // arguments 2 and 1, no item animations, fixed size, and a scroll listener
                        // that pauses image loading.
                        StaggeredGridLayoutManagerWrapper layoutManager = new StaggeredGridLayoutManagerWrapper(2, 1);
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).recyclerView.setLayoutManager(layoutManager);
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).recyclerView.setItemAnimator(null);
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).recyclerView.setHasFixedSize(true);
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).recyclerView.addOnScrollListener(new ZalvaDorScrollListener(activity));
                        // Registers the child view id for click callbacks before the adapter is
                        // attached.
                        activity.zalvaDorAdapter.addChildClickViewIds(2131361970);
                        ZalvaDorAdapter zalvaDorAdapter = activity.zalvaDorAdapter;
                        zalvaDorAdapter.setOnItemClickListener(activity);
                        // locked is set before the list so the first bind already shows the right
                        // state. The adapter is attached last.
                        zalvaDorAdapter.locked = locked;
                        zalvaDorAdapter.setList(pages);
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).recyclerView.setAdapter(activity.zalvaDorAdapter);
                    }
                    return;
                }
            case 4:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    Boolean show = (Boolean) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(show, "it");
                    // Posting to mainImg defers the popup to a later pass of the UI queue, after
                    // pending layout. The runnable reads mainImg's window position.
                    if (show) {
                        ((ActivityZalvadorDetailBinding) activity.getBinding()).mainImg.post(new ZalvaDorDetailRunnable(activity, 1));
                    } else {
                        // Dismisses the last popup that ZalvaDorDetailRunnable created, if there
                        // is one. The field still holds the dismissed window afterwards.
                        PopupWindow window = activity.popupWindow;
                        if (window != null) {
                            window.dismiss();
                        }
                    }
                    return;
                }
            default:
                {
                    ZalvaDorDetailActivity activity = this.activity;
                    Integer payResult = (Integer) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The pay dialog that UnlockPurchaseRunnable showed is closed on every result,
                    // success or not.
                    BaseDialogFragment payDialog = activity.payDialog;
                    if (payDialog != null && payDialog.isDialogShowing()) {
                        DialogFragment dialogFragment = activity.payDialog;
                        Intrinsics.checkNotNull(dialogFragment);
                        // dismiss can throw, for example after the activity state is saved. The
                        // exception is ignored so the result is still handled.
                        try {
                            dialogFragment.dismiss();
                        } catch (Exception e) {}
                    }
                    // Only a server-passed check (non-zero result) unlocks; null counts as failed.
                    if (payResult != null && payResult.intValue() != 0) {
                        // Success path, in order: log analytics, mark the entity paid, unlock the
                        // list on the UI thread, broadcast the unlock with the activity's id, then
                        // run the post-purchase coroutine on IO.
                        EventTracker tracker = EventTracker.INSTANCE;
                        Map emptyParams = MapsKt.emptyMap();
                        EventTracker.logPageSuccess$default(tracker, "page_album", "pos_album_paysuccess", emptyParams, 4);
                        EventTracker.logPageSuccess$default(tracker, "page_album_pay", "pos_album_paycheck", null, 4);
                        tracker.trackFirebase("pay_album_success", emptyParams);
                        ZalvaDorEntity entity = activity.zalvaDorEntity;
                        if (entity != null) {
                            // Changes only the in-memory entity. A null entity is skipped.
                            entity.setHasPaid(true);
                        }
                        activity.getBinding().getRoot().post(new ZalvaDorDetailRunnable(activity, 0));
                        ZalvaDorUnlockEvent event = new ZalvaDorUnlockEvent(activity.zalvaDorId);
                        // Subscribers of the default EventBus receive the unlocked id.
                        EventBus.getDefault().post(event);
                        UserManager userManager = UserManager.INSTANCE;
                        // Runs in the activity's lifecycle scope on the IO dispatcher, so it is
                        // cancelled when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> PurchaseSucCoroutineKt.purchaseSucCoroutine(activity, "", continuation));
                    }
                    return;
                }
        }
    }

}
