/*
 * Runs one of eight startup jobs, chosen by taskId. The static instances use ids 0 to 7, and any
 * id outside 0 to 6 falls to the default branch. Most branches share one pattern: skip the job
 * when t5.a_2.b returns true for a class, otherwise run it and pass any Throwable, with that
 * class, to t5.a_2.a.
 */
package app.fillcolor.coroutine;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import t4.KeepAliveTask;

import z4.q_2;

public final class StartupTask implements Runnable {
    public static final StartupTask clearGlideCacheTask  = new StartupTask(0);
    public static final StartupTask initTrackingTask     = new StartupTask(1);
    public static final StartupTask sendSessionTask      = new StartupTask(2);
    public static final StartupTask enableAutoLogTask    = new StartupTask(3);
    public static final StartupTask fetchSubscriptionsTask = new StartupTask(4);
    public static final StartupTask refreshFlagsTask     = new StartupTask(5);
    public static final StartupTask loadModelsTask       = new StartupTask(6);
    public static final StartupTask initOnceTask         = new StartupTask(7);

    public final int taskId;
    public StartupTask(int id) {
        this.taskId = id;
    }

    public final void run() {
        q_2 sdk;
        ArrayList<String> subSkus = null;
        switch (taskId) {
            case 0:
                // Any exception from Glide is swallowed, so a failed memory clear is silent.
                try { Glide.get(com.blankj.utilcode.util.f_2.a()).clearMemory(); } catch (Exception e) {}
                break;
            case 1:
                // The only job with no guard or catch; anything it throws leaves run.
                KeepAliveTask.start();
                break;
            case 2:
                if (!t5.a_2.b(a5.f_2.class)) {
                    try {
                        // The field is cleared first; the static call with TIMER then runs unless
                        // a5.i_2.c.b() yields EXPLICIT_ONLY.
                        a5.f_2.d = null;
                        if (a5.i_2.c.b() != a5.h_2.a_2.EXPLICIT_ONLY) {
                            a5.f_2.d(a5.l_2.TIMER);
                        }
                    } catch (Throwable e) {
                        t5.a_2.a(e, a5.f_2.class);
                    }
                }
                break;
            case 3:
                if (!t5.a_2.b(b5.a_2.class)) {
                    try {
                        com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.c(q_2.a());
                        // A missing identifiers object is treated the same as one whose e is
                        // false.
                        if (identifiers == null || !identifiers.e) {
                            b5.a_2.a.a();
                            b5.a_2.b = true;
                        }
                    } catch (Throwable e) {
                        t5.a_2.a(e, b5.a_2.class);
                    }
                }
                break;
            case 4:
                sdk = q_2.a;
                Context ctx = q_2.a();
                g5.f_2 billing = g5.f_2.a;
                // In-app SKUs are read and passed with false before the "subs" list is passed with
                // true.
                ArrayList<String> inAppSkus = g5.f_2.f(ctx, g5.c_2.h);
                g5.c_2.a(g5.c_2.a, ctx, inAppSkus, false);
                Object query = g5.c_2.h;
                if (!t5.a_2.b(g5.f_2.class)) {
                    try {
                        // If the guard skips this or it throws, subSkus stays null and that null
                        // is still handed on.
                        subSkus = billing.a(billing.e(ctx, query, "subs"));
                    } catch (Throwable e) {
                        t5.a_2.a(e, g5.f_2.class);
                    }
                }
                g5.c_2.a(g5.c_2.a, ctx, subSkus, true);
                break;
            case 5:
                if (!t5.a_2.b(g5.d_2.class)) {
                    try {
                        g5.d_2.a.a();
                    } catch (Throwable e) {
                        t5.a_2.a(e, g5.d_2.class);
                    }
                }
                break;
            case 6: {
                if (!t5.a_2.b(j5.c_2.class)) {
                    try {
                        SharedPreferences prefs = q_2.a()
                                .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String cached = prefs.getString("models", null);
                        JSONObject models;
                        // A missing or empty stored string yields an empty object, which can never
                        // count as fresh.
                        if (cached != null && cached.length() != 0) {
                            models = new JSONObject(cached);
                        } else {
                            models = new JSONObject();
                        }
                        long requestTimestamp = prefs.getLong("model_request_timestamp", 0L);
                        boolean modelsFresh = false;
                        // Cached models are reused only when the ModelRequest check passes, the
                        // cache is non-empty and a request time was stored. For example, an age of
                        // 100,000,000 ms is under 259,200,000 and keeps them.
                        if (o5.h_2.c(o5.h_2.b_2.ModelRequest) && models.length() != 0) {
                            j5.c_2 checker = j5.c_2.a;
                            if (!t5.a_2.b(checker) && requestTimestamp != 0L) {
                                try {
                                    // cached models are reused for three days
                                    if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                        modelsFresh = true;
                                    }
                                } catch (Throwable e) {
                                    t5.a_2.a(e, checker);
                                }
                            }
                        }
                        if (!modelsFresh) {
                            // Fetched models replace the cache together with the current time; if
                            // none come back, run returns before applying anything.
                            models = j5.c_2.a.c();
                            if (models == null) {
                                return;
                            }
                            prefs.edit().putString("models", models.toString())
                                    .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }
                        j5.c_2 manager = j5.c_2.a;
                        // Whether cached or fetched, the models are passed to a, and then b is
                        // called.
                        manager.a(models);
                        manager.b();
                    } catch (Exception e) {
                    } catch (Throwable e) {
                        t5.a_2.a(e, j5.c_2.class);
                    }
                }
                break;
            }
            default:
                if (!t5.a_2.b(m5.d_2.class)) {
                    try {
                        AtomicBoolean started = m5.d_2.b;
                        // The flag is set before the call, so a run that sees it already set does
                        // nothing.
                        if (!started.get()) {
                            started.set(true);
                            m5.d_2.a.a();
                        }
                    } catch (Throwable e) {
                        t5.a_2.a(e, m5.d_2.class);
                    }
                }
                break;
        }
    }
}
