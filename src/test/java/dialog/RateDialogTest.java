/*
 * Checks RateDialog's buttons against a package manager whose resolvable intents are set by
 * installHandler. Confirm opens the store app's market page when one resolves, otherwise the web
 * page, and cancel closes the dialog without starting anything. checkActivities(true) makes
 * Robolectric throw when startActivity gets an intent nothing resolves, so each started intent
 * must match a registered handler.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lornefen.kids.coloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Registers pkg as the activity that resolves the given intent.
     */
    private static void installHandler(AppCompatActivity activity, Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Idles the main looper after show so the dialog's views exist before its buttons are looked
     * up.
     */
    private static RateDialog show(AppCompatActivity activity) {
        RateDialog dialog = new RateDialog();
        dialog.show(activity.getSupportFragmentManager(), "rate");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmOpensTheStoreAppElseTheWebPageAndCancelCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).checkActivities(true);
        String pkg = activity.getPackageName();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        installHandler(activity, web, "com.android.browser");

        // no store app: the web page
        show(activity).materialDialog.findViewById(R.id.btn_confirm).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(web.getData(), started.getData());

        // with the store app: the market page in it
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)).setPackage("com.android.vending");
        installHandler(activity, market, "com.android.vending");
        RateDialog dialog = show(activity);
        dialog.materialDialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(market.getData(), started.getData());
        assertEquals("com.android.vending", started.getPackage());
        // Confirm also dismisses the dialog.
        assertFalse(dialog.isDialogShowing());

        show(activity).materialDialog.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel starts nothing and removes the fragment tagged rate.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate"));
    }
}
