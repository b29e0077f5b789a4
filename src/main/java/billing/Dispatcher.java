/*
 * One callback class stands in for many interfaces. Each instance carries an int kind, and each
 * interface method switches on it to pick its behaviour, so one object can be passed wherever any
 * of these interfaces is expected. The VARIANT constants are shared instances for fixed kinds, and
 * a kind without a case of its own falls to the default branch of each switch. The methods cover a
 * database query and a cursor step, JSON parsing into a record, fixed one-element arrays, Context
 * lookups, ranking of codec names and start-up switches that act only when enabled is true.
 * BillingManager uses VARIANT_0 as its acknowledge listener.
 */
package billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import f7.k_2;
import f7.p_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import k6.j_2;

import sa.a0_2;

import u6.m_2;
import u6.n_2;

import z4.q_2;

public final class Dispatcher implements o5.h_2.a_2, j_2.b_2, c8.g_2, t6.j_2.b_2, n_2, p_2.g_2, cc.f_2.a_2, ta.a_2.a_3 {
    public static final Dispatcher VARIANT_0 = new Dispatcher(0);
    public static final Dispatcher VARIANT_1 = new Dispatcher(1);
    public static final Dispatcher VARIANT_2 = new Dispatcher(2);
    public static final Dispatcher VARIANT_3 = new Dispatcher(3);
    public static final Dispatcher VARIANT_4 = new Dispatcher(4);
    public static final Dispatcher VARIANT_5 = new Dispatcher(5);
    public static final Dispatcher VARIANT_6 = new Dispatcher(6);
    public static final Dispatcher VARIANT_7 = new Dispatcher(7);
    public static final Dispatcher VARIANT_8 = new Dispatcher(8);
    public static final Dispatcher VARIANT_9 = new Dispatcher(9);
    public static final Dispatcher VARIANT_13 = new Dispatcher(13);
    public static final Dispatcher VARIANT_15 = new Dispatcher(15);
    public static final Dispatcher VARIANT_16 = new Dispatcher(16);
    public static final Dispatcher VARIANT_20 = new Dispatcher(20);
    public static final Dispatcher VARIANT_21 = new Dispatcher(21);
    public static final Dispatcher VARIANT_22 = new Dispatcher(22);
    public static final Dispatcher VARIANT_23 = new Dispatcher(23);
    public static final Dispatcher VARIANT_24 = new Dispatcher(24);
    public static final Dispatcher VARIANT_25 = new Dispatcher(25);
    public static final Dispatcher VARIANT_26 = new Dispatcher(26);
    public static final Dispatcher VARIANT_27 = new Dispatcher(27);
    /**
     * Set at construction and never changed; it alone selects the branch in each method.
     */
    public final int kind;

    public Dispatcher(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object o) {
        // Kind 6 queries the database, kind 7 always throws, and every other kind treats the
        // argument as a Cursor.
        switch (this.kind) {
            case 6: {
                SQLiteDatabase database = (SQLiteDatabase) o;
                c6.b_2 ignored = j_2.t;
                // Selects each transport context that has at least one event; DISTINCT reduces a
                // context with many events to one row. The cursor and z4.p_2.x go to j_2.L, and
                // its result is cast to List.
                return (List) j_2.L(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), z4.p_2.x);
            }
            case 7: {
                Throwable e = (Throwable) o;
                c6.b_2 ignored = j_2.t;
                // Never returns: the caught Throwable becomes the cause of a new timeout
                // exception.
                throw new l6.a_2("Timed out while trying to acquire the lock.", e);
            }
            default:
                // Returns a Boolean that is true when the cursor moved to another row; an argument
                // that is not a Cursor throws ClassCastException.
                return ((Cursor) o).moveToNext();
        }
    }

    @Override
    public Object e(JsonReader jsonReader) throws IOException {
        // Kind 26 delegates the parsing; every other kind reads one JSON object and builds an
        // sa.n_2 record.
        switch (this.kind) {
            case 26:
                return ta.a_2.d(jsonReader);
            default:
                bb.a_2 ignored = ta.a_2.a;
                // The reader must be positioned at the start of an object. Keys may come in any
                // order, and unknown keys are skipped along with their values.
                jsonReader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "size":
                            size = Long.valueOf(jsonReader.nextLong());
                            break;
                        case "uuid":
                            // Flag 2 is Base64.NO_WRAP; the decoded bytes become a String in the
                            // charset a0_2.a.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            uuid = new String(decode, a0_2.a);
                            break;
                        case "baseAddress":
                            baseAddress = Long.valueOf(jsonReader.nextLong());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Each required key that is still null adds its name to missing, while uuid is
                // optional and may stay null. Example: an object with only name and size leaves
                // baseAddress in missing, so the call throws.
                String missing = baseAddress == null ? " baseAddress" : "";
                if (size == null) {
                    missing = i.f_2.a(missing, " size");
                }
                if (name == null) {
                    missing = i.f_2.a(missing, " name");
                }
                // The record is built only when baseAddress, size and name were all read.
                if (missing.isEmpty()) {
                    return new sa.n_2(baseAddress, size, name, uuid, null);
                }
                throw new IllegalStateException(i.f_2.a("Missing required properties:", missing));
        }
    }

    @Override
    public u6.i_2[] f() {
        // Each call returns a new one-element array. Kinds 17 to 20 each have their own element,
        // and all other kinds share the default.
        switch (this.kind) {
            case 17:
                return new u6.i_2[]{new v6.a_2()};
            case 18:
                return new u6.i_2[]{new z6.e_2(0)};
            case 19:
                return new u6.i_2[]{new b7.f_2(0)};
            case 20:
                return new u6.i_2[]{new c7.c_2()};
            default:
                return new u6.i_2[]{new d7.e_2(0)};
        }
    }

    @Override
    public String g(Object obj) {
        switch (this.kind) {
            case 24:
                // Kind 24 gives targetSdkVersion as text, or an empty string when the Context has
                // no ApplicationInfo.
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            default:
                Context context = (Context) obj;
                // Every other kind reports the installer package; when the package manager returns
                // null, the result is an empty string rather than null.
                String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public int h(Object obj) {
        // Ignores kind. Ranks a codec by name: 1 for names starting with OMX.google or c2.android,
        // -1 only for OMX.MTK.AUDIO.DECODER.RAW while c8.a0_2.a is below 26, and 0 otherwise.
        // Example: that MTK name gives -1 at 25 and 0 at 26.
        k_2 codecInfo = (k_2) obj;
        Pattern pattern = p_2.a;
        String codecName = codecInfo.a;
        return (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) ? 1 : (c8.a0_2.a >= 26 || !codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public void k(boolean enabled) {
        // A false argument does no work in any branch. Each guarded block first asks t5.a_2.b
        // about its class and skips the work when the answer is true. Any Throwable from the work
        // goes to t5.a_2.a with the same class instead of reaching the caller.
        switch (this.kind) {
            case 1: {
                q_2 ignoredSdk = q_2.a;
                if (enabled && !t5.a_2.b(a5.k_2.class)) {
                    try {
                        o5.k_2 ignoredManager = o5.k_2.a;
                        a5.j_2 listener = new a5.j_2();
                        o5.k_2.e.add(listener);
                        o5.k_2.c();
                    } catch (Throwable e) {
                        t5.a_2.a(e, a5.k_2.class);
                    }
                }
                return;
            }
            case 2: {
                q_2 ignoredSdk = q_2.a;
                if (enabled) {
                    q_2.o = true;
                }
                return;
            }
            case 3:
                if (enabled) {
                    b5.a_2 ignored = b5.a_2.a;
                    if (!t5.a_2.b(b5.a_2.class)) {
                        try {
                            try {
                                q_2 ignoredSdk = q_2.a;
                                // Exceptions from submitting the task are swallowed here; only
                                // Errors and other Throwables that are not Exceptions reach the
                                // outer handler.
                                q_2.e().execute(n3.b_2.t);
                            } catch (Exception e) {
                                // ignored
                            }
                        } catch (Throwable e) {
                            t5.a_2.a(e, b5.a_2.class);
                        }
                    }
                }
                return;
            case 4:
                if (enabled) {
                    f5.a_2 manager = f5.a_2.a;
                    if (!t5.a_2.b(f5.a_2.class)) {
                        try {
                            // The flag is set before manager.a() runs and stays set even if that
                            // call throws.
                            f5.a_2.b = true;
                            manager.a();
                        } catch (Throwable e) {
                            t5.a_2.a(e, f5.a_2.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    r5.d_2 ignored = r5.d_2.a;
                    // The class lock and getAndSet together mean that concurrent enabled calls
                    // start the work only once.
                    synchronized (r5.d_2.class) {
                        if (!t5.a_2.b(r5.d_2.class)) {
                            try {
                                // Only the first call starts the work.
                                if (!r5.d_2.b.getAndSet(true)) {
                                    q_2 ignoredSdk = q_2.a;
                                    if (q_2.c()) {
                                        r5.d_2.a();
                                    }
                                    r5.a_2 ignoredScheduler = r5.a_2.a;
                                    if (!t5.a_2.b(r5.a_2.class)) {
                                        try {
                                            // Repeats r5.a_2.e every 500 ms on r5.a_2.c with no
                                            // initial delay; the flag above keeps this from being
                                            // scheduled again on later calls.
                                            r5.a_2.c.scheduleAtFixedRate(r5.a_2.e, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable e) {
                                            t5.a_2.a(e, r5.a_2.class);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                t5.a_2.a(e, r5.d_2.class);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void a() {
        // Same for every kind.
        t6.k_2.a();
    }

    @Override
    public void b(Object obj) {
        ((t6.h_2.a_2) obj).b();
    }

    public void c(y1.d_2 billingResult) {
        BillingManager ignored = BillingManager.INSTANCE;
    }

    @Override
    public u6.i_2[] i(Uri uri, Map map) {
        // Passes this instance with the uri and map to m_2.a and returns its array.
        return m_2.a(this, uri, map);
    }
}
