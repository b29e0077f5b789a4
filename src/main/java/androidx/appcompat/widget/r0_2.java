package androidx.appcompat.widget;

import android.content.Intent;

import billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.galvivia.GalviViaDialog;
import app.remoteconfig.RewardConfig;
import app.storage.BoxStoreHolder;
import app.time.TimeProvider;

import com.lornefen.kids.coloring.module.home.ui.MainActivity;
import com.lornefen.kids.coloring.module.home.ui.UserInfoActivity;
import com.lornefen.kids.coloring.module.splash.ui.SplashActivity;
import com.lornefen.kids.coloring.module.user.UserInfo;

import io.objectbox.Box;

/**
 * The app's small runnables, one per caller; kind picks the job in run.
 * Kind 0, from SplashActivity: leaves the splash screen for the main screen when a user is stored,
 * else (skip_welcome on) stores a default user and opens the main screen as a new user, else opens
 * the welcome screen; then the splash finishes.
 */
public final class r0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public r0_2(SplashActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    /** Kind 1, from BillingTestActivity: hands the purchases the billing service reports as owned to the callback. */
    public r0_2(Function1<? super List<Purchase>, Unit> callback) {
        this.kind = 1;
        this.target = callback;
    }

    /** Kind 2, from GalviViaDialog: starts the reward animation once the dialog's views are laid out. */
    public r0_2(GalviViaDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                leaveSplash((SplashActivity) target);
                break;
            case 1:
                Function1<? super List<Purchase>, Unit> callback = (Function1<? super List<Purchase>, Unit>) target;
                BillingManager.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> callback.invoke(purchases));
                break;
            case 2:
                ((GalviViaDialog) target).startRewardAnimation();
                break;
            default:
                break;
        }
    }

    private static void leaveSplash(SplashActivity activity) {
        Box<UserInfo> box = BoxStoreHolder.store != null ? BoxStoreHolder.store.boxFor(UserInfo.class) : null;
        UserInfo stored = box != null ? box.query().build().findFirst() : null;
        Intent intent;
        if (stored != null) {
            intent = new Intent(activity, MainActivity.class);
        } else if (RewardConfig.skipWelcome) {
            UserInfo userInfo = new UserInfo(0);
            userInfo.setCreateTime(TimeProvider.INSTANCE.currentTime());
            if (box != null) {
                box.put(userInfo);
            }
            intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isNewUser", true);
            intent.putExtra("skipWelcome", true);
        } else {
            intent = new Intent(activity, UserInfoActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
