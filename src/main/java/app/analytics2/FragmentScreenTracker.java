/*
 * Once registered with a FragmentManager, logs a "nox_screen_view" analytics event each time a
 * fragment resumes. The event carries the fragment's class name and an identity hash, and a debug
 * line is also written through Timber. It keeps no state, so each resume is reported on its own,
 * repeated resumes included.
 */
package app.analytics2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FragmentScreenTracker extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // The superclass call comes first, so tracking adds to the default callback behaviour and
        // does not replace it.
        super.onFragmentResumed(fm, f);

        EventTracker tracker = EventTracker.INSTANCE;
        Intrinsics.checkNotNullParameter(f, "fragment");
        // LinkedHashMap keeps the insertion order, so "hashcode" always comes before "screenName".
        Map params = new LinkedHashMap<>();
        // The identity hash tells apart two instances of the same fragment class, which share a
        // screenName. For example, an identity hash of 255 is sent as "ff".
        String hashCode = Integer.toHexString(System.identityHashCode(f));
        Intrinsics.checkNotNullExpressionValue(hashCode, "toHexString(System.identityHashCode(fragment))");
        params.put("hashcode", hashCode);
        params.put("screenName", f.getClass().getSimpleName());
        tracker.trackFirebase("nox_screen_view", params);
        String message = "onFragmentResumed current fragment is " + f.getClass().getSimpleName();
        // Passed as an empty argument array, so Timber uses the message as it is and formats
        // nothing into it.
        Object[] args = new Object[0];
        Timber.d(message, args);
    }
}
