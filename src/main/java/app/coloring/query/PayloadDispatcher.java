/*
 * Bundles many unrelated single-method callbacks into one class: each constructor stores one
 * target object and a kind code, and whichever interface method is invoked casts the target to the
 * type it needs and acts on the argument it receives. Methods that serve several targets switch on
 * the kind, while the rest ignore it and rely on the constructor that matches them. Nothing is
 * shared between instances; the two final fields are the only state. An instance must be built
 * with the target type that its invoked method casts to, otherwise that call fails with a
 * ClassCastException.
 */
package app.coloring.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import calendar.CalendarAdapter;
import calendar.CalendarDay;
import calendar.CalendarFragment;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.databinding.ActivityFeedbackBinding;
import com.lornefen.kids.coloring.databinding.ActivityMainBinding;
import com.lornefen.kids.coloring.databinding.ActivitySettingBinding;
import com.lornefen.kids.coloring.databinding.FragmentCalendarBinding;
import com.lornefen.kids.coloring.databinding.FragmentMeBinding;
import com.lornefen.kids.coloring.databinding.FragmentMyPaintingBinding;
import com.lornefen.kids.coloring.databinding.FragmentMyZalvaDorBinding;
import com.lornefen.kids.coloring.db.record.MissionRecord;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.home.ui.MainActivity;
import com.lornefen.kids.coloring.module.setting.ui.FeedbackActivity;
import com.lornefen.kids.coloring.module.setting.ui.SettingActivity;

import e6.s_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import o6.a0_2;
import o6.l0_2;

import o7.w_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.fragments.MeFragment;
import app.fragments.MeStartPlainClickListener;
import app.fragments.MyPaintingFragment;
import app.fragments.MyZalvaDorFragment;

import qa.b0_2;

import u6.r_2;

import util.DateUtils;

/**
 * Implements many interfaces at once, but for a given instance only the methods that cast the
 * target to the stored type can run without a ClassCastException.
 */
public final class PayloadDispatcher implements vd.c_2, Observer, NestedScrollView.OnScrollChangeListener, i5.g_2.a_2, x5.o_2.c_2, ActivityResultCallback, l6.b_2.a_2, k6.j_2.d_2, k6.j_2.b_2, c8.n_2.a_2, c8.n_2.b_2, c8.g_2, u6.a_2.d_2, f7.p_2.g_2, w_2.a_2, r6.h_2.a_2, d8.j_2.a_2.a_3, hb.a_2.a_3, d9.a_2 {

    // Selects which of the callbacks below this instance runs; set by the constructor.
    public final int kind;
    /**
     * Each method casts this to the single type it works with, so the constructor chosen decides
     * which callback methods are usable.
     */
    public final Object target;

    /**
     * Used with the je.l_2 constructor (kind 11); the ActivityResult is forwarded unchanged to the
     * stored function object's invoke.
     */
    @Override
    public final void onActivityResult(Object obj) {
        je.l_2 tmp0 = (je.l_2) this.target;
        ActivityResult result = (ActivityResult) obj;
        int i = x5.q_2.u;
        ke.h_2.e(tmp0, "$tmp0");
        tmp0.invoke(result);
    }

    /**
     * Kind 12 sends a POST request through the stored d6.b_2 and turns the outcome into a
     * d6.b_2.b_3; every other kind reads a Cursor into the stored Map. Checked exceptions escape
     * unwrapped through rethrow.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 12: {
                    d6.b_2 backend = (d6.b_2) this.target;
                    d6.b_2.a_2 request = (d6.b_2.a_2) obj;
                    Objects.requireNonNull(backend);
                    androidx.appcompat.widget.n_2.e("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend's g field.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are handed back with their
                    // Location URL so the caller can decide to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    // Formats to the literal "datatransport/3.0.0 android/".
                    String format = String.format("datatransport/%s android/", "3.0.0");
                    httpURLConnection.setRequestProperty("User-Agent", format);
                    // The request body is gzip-compressed JSON, and a gzip-encoded response is
                    // accepted and unpacked below.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    // The API key header is sent only when the request carries one; with a null
                    // key the request goes out without it.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Both streams close when this block ends, which finishes the gzip stream
                    // before getResponseCode is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        bb.a_2 encoder = backend.a;
                        e6.o_2 body = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        ((db.d_2) encoder).a(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        androidx.appcompat.widget.n_2.l("CctTransportBackend");
                        return new d6.b_2.b_3(500, null, 0L);
                    } catch (bb.c_2 | IOException e) {
                        androidx.appcompat.widget.n_2.l("CctTransportBackend");
                        return new d6.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    androidx.appcompat.widget.n_2.l("CctTransportBackend");
                    httpURLConnection.getHeaderField("Content-Type");
                    androidx.appcompat.widget.n_2.l("CctTransportBackend");
                    httpURLConnection.getHeaderField("Content-Encoding");
                    androidx.appcompat.widget.n_2.l("CctTransportBackend");
                    // Example: a 307 with Location pointing at another host returns (307, that
                    // URL, 0) without reading the body.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField2 = httpURLConnection.getHeaderField("Location");
                        return new d6.b_2.b_3(responseCode, new URL(headerField2), 0L);
                    }
                    // Any other non-200 code returns with no URL and zero delay; the body is not
                    // read.
                    if (responseCode != 200) {
                        return new d6.b_2.b_3(responseCode, null, 0L);
                    }
                    // The body is gunzipped only when the server labels it gzip, so a plain
                    // response is read directly.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // The parsed response's a value becomes the third result field, which the
                        // error and redirect paths set to 0.
                        long nextRequestMillis = ((e6.m_2) s_2.a(new BufferedReader(new InputStreamReader(inputStream2)))).a;
                        return new d6.b_2.b_3(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // Groups cursor rows by the long in column 0, reading from the cursor's
                    // current position to its end; columns 1 and 2 become the two strings of each
                    // entry. Example: rows (5,"a","b"), (5,"c","d"), (7,"e","f") leave key 5 with
                    // two entries and key 7 with one.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    c6.b_2 encoding = k6.j_2.t;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(j);
                        // The first row for a key creates its set, so later rows with that key add
                        // to the same set.
                        if (set == null) {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new k6.j_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            // Lets a checked exception such as IOException reach the caller as itself instead of
            // being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Used with the Exception constructor (kind 20): the stored exception is passed to the
     * argument's e method.
     */
    @Override
    public final void b(Object obj) {
        ((t6.h_2.a_2) obj).e((Exception) this.target);
    }

    /**
     * Predicate over the stored entity. Kind 0 matches a MissionRecord on the same day with equal
     * action code and mission type, all three required; the default (kind 2) matches
     * ColoringEntity objects by coloring ID alone.
     */
    @Override
    public final boolean c(Object obj) {
        switch (this.kind) {
            case 0:
                MissionRecord missionRecord = (MissionRecord) this.target;
                MissionRecord missionRecord2 = (MissionRecord) obj;
                ke.h_2.e(missionRecord, "$entity");
                return DateUtils.isSameDay(missionRecord2.getMissionDate(), missionRecord.getMissionDate()) && ke.h_2.a(missionRecord2.getActionCode(), missionRecord.getActionCode()) && ke.h_2.a(missionRecord2.getMissionType(), missionRecord.getMissionType());
            default:
                ColoringEntity coloringEntity = (ColoringEntity) this.target;
                ColoringEntity coloringEntity2 = (ColoringEntity) obj;
                ke.h_2.e(coloringEntity, "$entity");
                return ke.h_2.a(coloringEntity2.getColoringId(), coloringEntity.getColoringId());
        }
    }

    /**
     * Used with the l0_2 constructor (kind 19): the flags are wrapped in a new l0_2.d_2 and passed
     * with the stored target to the argument's e0.
     */
    @Override
    public final void d(Object obj, c8.j_2 flags) {
        ((l0_2.c_2) obj).e0((l0_2) this.target, new l0_2.d_2(flags));
    }

    /**
     * The second int is the new vertical scroll position. Alpha rises linearly from 0 to 1 over
     * the title bar's height and stays at 1 beyond it; Math.abs keeps an overscroll position from
     * giving a negative value. Example: title height 200, scrollY 50 gives alpha 0.25; scrollY 250
     * gives 1. Kind 7 fades the feedback placeholder, the default (kind 8) the settings divider.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        float f;
        switch (this.kind) {
            case 7:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                int i5 = FeedbackActivity.DEFAULT_FLAGS;
                ke.h_2.e(feedbackActivity, "this$0");
                int height = ((ActivityFeedbackBinding) feedbackActivity.getBinding()).titleBinding.getRoot().getHeight();
                float f2 = 1.0f;
                if (i2 < height) {
                    f2 = (float) Math.abs(i2) / height;
                }
                ((ActivityFeedbackBinding) feedbackActivity.getBinding()).placeholderView.setAlpha(f2);
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int i6 = SettingActivity.zeroValue;
                ke.h_2.e(settingActivity, "this$0");
                int height2 = ((ActivitySettingBinding) settingActivity.getBinding()).titleBinding.getRoot().getHeight();
                if (i2 < height2) {
                    f = (float) Math.abs(i2) / height2;
                } else {
                    f = 1.0f;
                }
                ((ActivitySettingBinding) settingActivity.getBinding()).divider.setAlpha(f);
                return;
        }
    }

    /**
     * Kind 13 returns whatever the stored k6.c_2's d() returns; the default (kind 14) walks the
     * contexts from uploader.b.F(), calls uploader.c.a with each and the value 1, and returns
     * null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 13:
                return ((k6.c_2) this.target).d();
            default:
                j6.g_2 uploader = (j6.g_2) this.target;
                for (f6.i_2 transportContext : uploader.b.F()) {
                    uploader.c.a(transportContext, 1);
                }
                return null;
        }
    }

    /**
     * Used with the List constructor (kind 9). Reads the file as a weights blob, renames its
     * tensors, builds a j5.b_2 from them, and then hands that model to one x4.a_2 callback per
     * list entry. If any stage yields null the list is not touched at all.
     */
    @Override
    public final void f(File file) {
        Map<String, String> names;
        List list = (List) this.target;
        ke.h_2.e(list, "$slaves");
        ke.h_2.e(file, "file");
        j5.b_2 instance = j5.b_2.m;
        ke.h_2.e(file, "file");
        HashMap hashMap = null;
        // Parsing runs only when t5.a_2.b returns false for j5.e_2; any Throwable that escapes the
        // inner block is passed to t5.a_2.a, leaving hashMap as it was.
        if (!t5.a_2.b(j5.e_2.class)) {
            try {
                ke.h_2.e(file, "file");
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // The buffer is sized from available(), and the offsets below are checked
                    // against that size.
                    int available = fileInputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    byte[] bArr = new byte[available];
                    dataInputStream.readFully(bArr);
                    dataInputStream.close();
                    // Layout: little-endian header length, JSON header of tensor shapes, then little-endian floats.
                    if (available >= 4) {
                        ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                        wrap.order(ByteOrder.LITTLE_ENDIAN);
                        int i = wrap.getInt();
                        // Data offset of the first tensor. Example: a header length of 20 puts the
                        // JSON at bytes 4 to 23 and the first float at byte 24.
                        int i2 = i + 4;
                        if (available >= i2) {
                            JSONObject jSONObject = new JSONObject(new String(bArr, 4, i, yg.a_2.b));
                            JSONArray keys = jSONObject.names();
                            int length = keys.length();
                            String[] strArr = new String[length];
                            for (int i3 = 0; i3 < length; i3++) {
                                strArr[i3] = keys.getString(i3);
                            }
                            ke.h_2.e(strArr, "<this>");
                            // Tensors are read in sorted name order, so the float data must be
                            // laid out in that same order for each name to get its own bytes.
                            if (length > 1) {
                                Arrays.sort(strArr);
                            }
                            hashMap = new HashMap();
                            for (String str : strArr) {
                                if (str != null) {
                                    JSONArray jSONArray = jSONObject.getJSONArray(str);
                                    // The element count is the product of the shape's dimensions,
                                    // four bytes per float. Example: shape [3, 4] gives 12 floats,
                                    // 48 bytes, and the next tensor starts 48 bytes later.
                                    int i4 = 1;
                                    int[] iArr = new int[jSONArray.length()];
                                    int length2 = iArr.length;
                                    for (int i5 = 0; i5 < length2; i5++) {
                                        iArr[i5] = jSONArray.getInt(i5);
                                        i4 *= iArr[i5];
                                    }
                                    int i6 = i4 * 4;
                                    int i7 = i2 + i6;
                                    if (i7 > available) {
                                        // Truncated file: no weights are used.
                                        hashMap = null;
                                        break;
                                    }
                                    ByteBuffer wrap2 = ByteBuffer.wrap(bArr, i2, i6);
                                    wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                    j5.a_2 tensor = new j5.a_2(iArr);
                                    // Copies exactly the element count of floats into the tensor's
                                    // c array.
                                    wrap2.asFloatBuffer().get(tensor.c, 0, i4);
                                    hashMap.put(str, tensor);
                                    // Advances the read offset so the next sorted name starts
                                    // right after this tensor's bytes.
                                    i2 = i7;
                                }
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            } catch (Throwable th) {
                t5.a_2.a(th, j5.e_2.class);
            }
        }
        // Tensor names found as keys in j5.b_2.n are replaced by their mapped value, and other
        // names are kept. Example: with names mapping "a" to "x", tensor "a" is stored as "x" and
        // "b" stays "b"; a mapping to null discards the whole result.
        if (hashMap != null) {
            HashMap map = new HashMap();
            if (!t5.a_2.b(j5.b_2.class)) {
                try {
                    names = j5.b_2.n;
                } catch (Throwable th2) {
                    t5.a_2.a(th2, j5.b_2.class);
                    names = null;
                }
            } else {
                names = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                Object key = entry.getKey();
                if (names.containsKey(entry.getKey())) {
                    key = names.get(entry.getKey());
                    if (key == null) {
                        map = null;
                        break;
                    }
                }
                map.put(key, entry.getValue());
            }
            hashMap = map;
        } else {
            hashMap = null;
        }
        j5.b_2 model = null;
        if (hashMap != null) {
            try {
                // Any exception from the model's constructor leaves model null, so no callbacks
                // run.
                model = new j5.b_2(hashMap, null);
            } catch (Exception unused) {
            }
        }
        if (model != null) {
            // The rule file name is built from slave.a, an underscore, slave.d and "_rule" through
            // s.e_2.a, inside the directory from j5.e_2.a().
            for (j5.c_2.b_2 slave : (List<j5.c_2.b_2>) list) {
                StringBuilder sb = new StringBuilder();
                sb.append(slave.a);
                sb.append('_');
                String ruleFileName = s.e_2.a(sb, slave.d, "_rule");
                String str2 = slave.c;
                x4.a_2 callback = new x4.a_2(slave, model);
                File file2 = new File(j5.e_2.a(), ruleFileName);
                // The callback runs at once when slave.c is null or the file already exists;
                // otherwise an i5.g_2 task is started with slave.c, the target file and the
                // callback, and the callback is not called here.
                if (str2 == null || file2.exists()) {
                    callback.f(file2);
                } else {
                    new i5.g_2(str2, file2, callback).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Used with the o6.w_2 constructor (kind 22): scores a codec as 1 when codec.e accepts the
     * stored format, 0 when it does not, and -1 when the check throws f7.p_2.c_2.
     */
    @Override
    public final int h(Object obj) {
        o6.w_2 format = (o6.w_2) this.target;
        f7.k_2 codec = (f7.k_2) obj;
        Pattern pattern = f7.p_2.a;
        try {
            return codec.e(format) ? 1 : 0;
        } catch (f7.p_2.c_2 unused) {
            return -1;
        }
    }

    /**
     * Used with the r_2 constructor (kind 21); delegates directly to the stored object.
     */
    @Override
    public final long g(long j) {
        return ((r_2) this.target).g(j);
    }

    /**
     * Used with the qa.l0_2 constructor (kind 28). When task.m() is true, the result's b() key
     * filters the owner store's c, e and d directories, and every matching file is deleted before
     * returning TRUE. Otherwise task.h() is called and FALSE is returned. The result of delete is
     * not checked.
     */
    @Override
    public final Object i(d9.i_2 task) {
        qa.l0_2 owner = (qa.l0_2) this.target;
        Objects.requireNonNull(owner);
        if (task.m()) {
            b0_2 result = (b0_2) task.i();
            result.b();
            va.c_2 fileStore = owner.b;
            String key = result.b();
            va.b_2 filter = new va.b_2(key);
            for (File file : (ArrayList<File>) (ArrayList) va.c_2.a(va.c_2.e(fileStore.c, filter), va.c_2.e(fileStore.e, filter), va.c_2.e(fileStore.d, filter))) {
                file.delete();
            }
            return Boolean.TRUE;
        }
        task.h();
        return Boolean.FALSE;
    }

    /**
     * Kind 24 puts the buffer back into the q7.b_2 decoder's array; the default (kind 25) resets
     * the buffer's p to 0 and r to null and adds it to the owner's b collection.
     */
    public void m(r6.h_2 buffer) {
        switch (this.kind) {
            case 24: {
                q7.b_2 decoder = (q7.b_2) this.target;
                q7.i_2 outputBuffer = (q7.i_2) buffer;
                // Holding decoder.b makes the call to v, the slot write, the increment of h and
                // the call to decoder.h() happen as one step. The buffer goes into slot h before h
                // is incremented, so h counts the filled slots.
                synchronized (decoder.b) {
                    outputBuffer.v();
                    decoder.f[decoder.h++] = outputBuffer;
                    decoder.h();
                    return;
                }
            }
            default: {
                r7.c_2 owner = (r7.c_2) this.target;
                r7.c_2.c_3 outputBuffer = (r7.c_2.c_3) buffer;
                Objects.requireNonNull(owner);
                outputBuffer.p = 0;
                outputBuffer.r = null;
                owner.b.add(outputBuffer);
                return;
            }
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged and this method never
     * returns normally. The RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Used with the a0_2 constructor (kind 18): passes the stored value to the argument's G.
     */
    @Override
    public final void invoke(Object obj) {
        ((l0_2.c_2) obj).G((a0_2) this.target);
    }

    /**
     * Used with the na.c_2 constructor (kind 27): the provider's value, cast to na.a_2, is stored
     * into the target's b through set.
     */
    @Override
    public final void j(hb.b_2 provider) {
        ((na.c_2) this.target).b.set((na.a_2) provider.get());
    }

    /**
     * Used with the d8.j_2 constructor (kind 26). Sets helper.j to the frame duration in
     * nanoseconds and helper.k to 80% of it. Example: 60 Hz gives 16,666,666 ns and 13,333,332 ns.
     * With no display both fields get the same constant.
     */
    public void k(Display display) {
        long j;
        d8.j_2 helper = (d8.j_2) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            long frameDuration = (long) (1.0E9d / display.getRefreshRate());
            helper.j = frameDuration;
            j = (frameDuration * 80) / 100;
        } else {
            j = -9223372036854775807L;
            helper.j = -9223372036854775807L;
        }
        helper.k = j;
    }

    /**
     * Kind 1 rebuilds the calendar grid from mission records, kind 3 toggles the red dot, kind 4
     * shows a number as the nickname text, kind 5 fills the painting list and the default (kind 6)
     * fills the book list.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1: {
                CalendarFragment calendarFragment = (CalendarFragment) this.target;
                List list = (List) obj;
                int i = CalendarFragment.DEFAULT_FLAGS;
                ke.h_2.e(calendarFragment, "this$0");
                ArrayList<CalendarDay> arrayList = new ArrayList<>();
                int previousDayCount = calendarFragment.getDayCount(1);
                Calendar calendar = Calendar.getInstance();
                ke.h_2.d(calendar, "getInstance()");
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, pointing the calendar at the
                // first day of the shown month; field 7 then gives its DAY_OF_WEEK, with Sunday as
                // 1.
                calendar.set(1, calendarFragment.year);
                calendar.set(2, calendarFragment.month);
                calendar.set(5, 1);
                int i2 = calendar.get(7);
                int i3 = i2 - 1;
                // Leading cells: last days of the previous month.
                for (int i4 = 0; i4 < i3; i4++) {
                    // Counts back from the day total returned by getDayCount(1). Example: a month
                    // starting on Wednesday (i2 = 4) after a 30-day month gives three cells
                    // numbered 28, 29 and 30.
                    arrayList.add(new CalendarDay(0, 0, previousDayCount - (((i2 - i4) - 1) - 1)));
                }
                int dayCount = calendarFragment.getDayCount(0);
                for (int i5 = 0; i5 < dayCount; i5++) {
                    CalendarDay day = new CalendarDay(calendarFragment.year, calendarFragment.month, i5 + 1);
                    long dayMillis = calendarFragment.getDayMillis(i5 + 1);
                    day.timeMillis = dayMillis;
                    Calendar today = Calendar.getInstance();
                    l_2.a(r2.f_2.a, today, 11, 0);
                    // Field 13 is SECOND; with the calls around it passing fields 11, 12 and 14
                    // with 0, this yields todayStart. A day counts as today when its millis fall
                    // in the 86,400,000 ms span starting there.
                    today.set(13, 0);
                    long todayStart = k_2.a(today, 12, 0, 14, 0);
                    day.isToday = dayMillis >= todayStart && dayMillis < 86400000 + todayStart;
                    day.isCurrentMonth = true;
                    Calendar now = Calendar.getInstance();
                    ke.h_2.d(now, "getInstance()");
                    now.setTime(new Date());
                    // isFuture is set only when the fragment shows the current year and month, and
                    // then only for days after today's date; other months keep the CalendarDay
                    // default.
                    if (now.get(1) == calendarFragment.year && now.get(2) == calendarFragment.month) {
                        Calendar current = Calendar.getInstance();
                        ke.h_2.d(current, "getInstance()");
                        current.setTime(new Date());
                        day.isFuture = i5 + 1 > current.get(5);
                    }
                    ke.h_2.d(list, "list");
                    // One matching record is enough to set hasMission; further matches change
                    // nothing.
                    for (MissionRecord record : (Iterable<MissionRecord>) list) {
                        if (DateUtils.isSameDay(record.getMissionDate(), day.timeMillis)) {
                            day.hasMission = true;
                        }
                    }
                    arrayList.add(day);
                }
                // Pad the grid to five or six full weeks.
                if (29 <= arrayList.size() && arrayList.size() <= 34) {
                    int size = 35 - arrayList.size();
                    for (int i6 = 0; i6 < size; i6++) {
                        arrayList.add(new CalendarDay(0, 0, i6 + 1));
                    }
                } else if (36 <= arrayList.size() && arrayList.size() <= 41) {
                    int size2 = 42 - arrayList.size();
                    for (int i7 = 0; i7 < size2; i7++) {
                        arrayList.add(new CalendarDay(0, 0, i7 + 1));
                    }
                }
                // A new adapter is built on every emission and replaces the grid's previous one.
                calendarFragment.adapter = new CalendarAdapter(arrayList, calendarFragment.requireContext());
                a1.a_2 binding = calendarFragment.binding;
                ke.h_2.c(binding);
                ((FragmentCalendarBinding) binding).calendarGrid.setAdapter(calendarFragment.adapter);
                return;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean bool = (Boolean) obj;
                int i8 = MainActivity.DEFAULT_TAB;
                ke.h_2.e(mainActivity, "this$0");
                View redDot = ((ActivityMainBinding) mainActivity.getBinding()).ivRedDot;
                ke.h_2.d(redDot, "binding.ivRedDot");
                ke.h_2.d(bool, "it");
                // A true value shows the dot (VISIBLE, 0), and false removes it from layout (GONE,
                // 8).
                redDot.setVisibility(!bool.booleanValue() ? 8 : 0);
                return;
            }
            case 4: {
                MeFragment meFragment = (MeFragment) this.target;
                Integer num = (Integer) obj;
                int i9 = MeFragment.DEFAULT_TAB;
                ke.h_2.e(meFragment, "this$0");
                a1.a_2 binding2 = meFragment.binding;
                ke.h_2.c(binding2);
                ((FragmentMeBinding) binding2).nicknameText.setText(String.valueOf(num));
                return;
            }
            case 5: {
                MyPaintingFragment myPaintingFragment = (MyPaintingFragment) this.target;
                List list2 = (List) obj;
                int i10 = MyPaintingFragment.EMPTY_SIZE;
                ke.h_2.e(myPaintingFragment, "this$0");
                a1.a_2 binding3 = myPaintingFragment.binding;
                ke.h_2.c(binding3);
                View loadingRoot = ((FragmentMyPaintingBinding) binding3).loading.getRoot();
                ke.h_2.d(loadingRoot, "binding.loading.root");
                // The loading view is hidden before the list reaches the adapter's t, and
                // showEmptyView gets only the list size.
                loadingRoot.setVisibility(8);
                myPaintingFragment.getAdapter().t(list2);
                myPaintingFragment.showEmptyView(list2.size());
                return;
            }
            default: {
                MyZalvaDorFragment myZalvaDorFragment = (MyZalvaDorFragment) this.target;
                List list3 = (List) obj;
                int i11 = MyZalvaDorFragment.ZERO;
                ke.h_2.e(myZalvaDorFragment, "this$0");
                a1.a_2 binding4 = myZalvaDorFragment.binding;
                ke.h_2.c(binding4);
                View loadingRoot2 = ((FragmentMyZalvaDorBinding) binding4).loading.getRoot();
                ke.h_2.d(loadingRoot2, "binding.loading.root");
                loadingRoot2.setVisibility(8);
                myZalvaDorFragment.getAdapter().t(list3);
                ke.h_2.d(list3, "it");
                myZalvaDorFragment.showEmptyView(list3);
                // Only the book list adds an inflated empty view through the adapter's s when the
                // list is empty; its start button uses the shared MeStartPlainClickListener
                // instance.
                if (list3.isEmpty()) {
                    View emptyView = LayoutInflater.from(myZalvaDorFragment.getContext()).inflate(R.layout.view_empty_my_pic_book, null);
                    ((ImageView) emptyView.findViewById(R.id.ivEmpty)).setImageResource(R.mipmap.empty_icon_pic_book);
                    ((TextView) emptyView.findViewById(R.id.tvTipTitle)).setText(myZalvaDorFragment.getString(R.string.story_book_empty_tip));
                    ((TextView) emptyView.findViewById(R.id.tvStartPlain)).setOnClickListener(MeStartPlainClickListener.INSTANCE);
                    myZalvaDorFragment.getAdapter().s(emptyView);
                }
                return;
            }
        }
    }

    public PayloadDispatcher(MeFragment target) {
        kind = 4;
        this.target = target;
    }

    public PayloadDispatcher(MyPaintingFragment target) {
        kind = 5;
        this.target = target;
    }

    public PayloadDispatcher(MyZalvaDorFragment target) {
        kind = 6;
        this.target = target;
    }

    public PayloadDispatcher(SQLiteDatabase target) {
        kind = 16;
        this.target = target;
    }

    public PayloadDispatcher(MissionRecord target) {
        kind = 0;
        this.target = target;
    }

    public PayloadDispatcher(ColoringEntity target) {
        kind = 2;
        this.target = target;
    }

    public PayloadDispatcher(MainActivity target) {
        kind = 3;
        this.target = target;
    }

    public PayloadDispatcher(FeedbackActivity target) {
        kind = 7;
        this.target = target;
    }

    public PayloadDispatcher(SettingActivity target) {
        kind = 8;
        this.target = target;
    }

    public PayloadDispatcher(d6.b_2 target) {
        kind = 12;
        this.target = target;
    }

    public PayloadDispatcher(d8.j_2 target) {
        kind = 26;
        this.target = target;
    }

    public PayloadDispatcher(CalendarFragment target) {
        kind = 1;
        this.target = target;
    }

    public PayloadDispatcher(j6.g_2 target) {
        kind = 14;
        this.target = target;
    }

    public PayloadDispatcher(Exception target) {
        kind = 20;
        this.target = target;
    }

    public PayloadDispatcher(List target) {
        kind = 9;
        this.target = target;
    }

    /**
     * Kind 17 has no case label in apply, so apply runs its default branch and fills this map from
     * a cursor.
     */
    public PayloadDispatcher(Map target) {
        kind = 17;
        this.target = target;
    }

    public PayloadDispatcher(je.l_2 target) {
        kind = 11;
        this.target = target;
    }

    public PayloadDispatcher(k6.c_2 target) {
        kind = 13;
        this.target = target;
    }

    public PayloadDispatcher(k6.n_2 target) {
        kind = 15;
        this.target = target;
    }

    public PayloadDispatcher(na.c_2 target) {
        kind = 27;
        this.target = target;
    }

    public PayloadDispatcher(a0_2 target) {
        kind = 18;
        this.target = target;
    }

    public PayloadDispatcher(l0_2 target) {
        kind = 19;
        this.target = target;
    }

    public PayloadDispatcher(o6.w_2 target) {
        kind = 22;
        this.target = target;
    }

    public PayloadDispatcher(q7.b_2 target) {
        kind = 24;
        this.target = target;
    }

    public PayloadDispatcher(qa.l0_2 target) {
        kind = 28;
        this.target = target;
    }

    public PayloadDispatcher(r7.c_2 target) {
        kind = 25;
        this.target = target;
    }

    public PayloadDispatcher(u6.n_2 target) {
        kind = 23;
        this.target = target;
    }

    public PayloadDispatcher(r_2 target) {
        kind = 21;
        this.target = target;
    }

    public PayloadDispatcher(x5.q_2 target) {
        kind = 10;
        this.target = target;
    }
}
