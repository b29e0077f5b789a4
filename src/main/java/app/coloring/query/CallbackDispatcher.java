/*
 * Bundles many unrelated callbacks into one final class so that a single object can be handed to
 * any of the listener, filter, parser and interceptor interfaces it implements. The int kind is
 * fixed at construction and picks the branch run by apply, getInterceptorsForKind, parseJson and
 * setEnabled; the other methods behave the same for every instance. Its jobs include reading a
 * long from a cursor, checking coloring records, matching a four-code tag and naming the device
 * type. It also builds network interceptor arrays, parses JSON into items, reacts to SDK features
 * being enabled, and routes billing results either to a background task or to the billing
 * listener. Shared instances are created once in the static block, and some methods pass them on,
 * such as KIND_29 as the frames parser and KIND_7 as the error-report feature callback.
 */
package app.coloring.query;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.JsonReader;

import androidx.lifecycle.u_2;

import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.module.billing.BillingTestActivity;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import billing.BillingManager;
import app.billing.PurchaseHandlingTask;
import app.billing.ReportCallbacks;
import app.cloud.SettingsCallback;
import app.collections.ListSorter;
import app.collections.MapUtils;
import app.contexts.ContextInterceptor;
import app.contexts.ExecutionContext;
import app.coroutines.CoroutineTask;
import app.coroutines.DebugMode;
import app.coroutines.Schedulers;
import app.coroutines.StandaloneTask;
import app.coroutines.TaskDispatcher;
import app.cursor.CursorSource;
import app.encoder.JsonAdapter;
import app.errors.ErrorReport;
import app.errors.ReportComparators;
import app.events.EventProcessor;
import app.filter.ObjectFilter;
import app.json.JsonHelper;
import app.kotlinbase.KeyValue;
import app.kotlinbase.VoidResult;
import app.kotlinjvm.RuntimeChecks;
import app.lang.Actions;
import app.media.MediaState;
import app.model.Frames;
import app.model.Item;
import app.net.NetEvents;
import app.net.NetHandler;
import app.net.Response;
import app.network.Interceptor;
import app.network.InterceptorFactory;
import app.network.Interceptors;
import app.network.protocol.HttpInterceptor;
import app.network.protocol.ProtocolInterceptor;
import app.network.scope.ScopeInterceptor;
import app.purchase.PurchaseResult;
import app.referral.Matcher;
import app.report.ReportFilters;
import app.report.ReportManager;
import app.report.SdkLogger;
import app.result.ErrorCode;
import app.result.ResultSource;
import app.result.Results;
import app.safety.CrashGuard;
import app.sdk.FeatureCallbacks;
import app.sdk.LoginTarget;
import app.sdk.ReportsPayload;
import app.sdk.RequestMethod;
import app.sdk.Sdk;
import app.security.Validator;
import app.tags.TagReader;
import app.tasks.BackgroundTasks;
import app.text.Strings;
import app.transport.CursorListener;
import app.transport.PayloadFormat;
import app.upload.ReportUploader;
import app.util.Logs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class CallbackDispatcher
implements ObjectFilter, u_2, ReportManager.Callback, CursorListener, CursorSource.Listener, NetEvents.Callback, NetEvents.Handler, NetHandler, Interceptors, Matcher.Callback, Validator.Callback, JsonHelper.Callback {

    /**
     * Set only by the constructor and never changed, so each instance keeps one behaviour for its
     * whole life.
     */
    public final int kind;
    /**
     * Shared instances, one per kind used elsewhere, all created in the static block at the end of
     * the class.
     */
    public static final app.coloring.query.CallbackDispatcher KIND_0;
    public static final app.coloring.query.CallbackDispatcher KIND_1;
    public static final app.coloring.query.CallbackDispatcher KIND_2;
    public static final app.coloring.query.CallbackDispatcher KIND_3;
    public static final app.coloring.query.CallbackDispatcher KIND_4;
    public static final app.coloring.query.CallbackDispatcher KIND_5;
    public static final app.coloring.query.CallbackDispatcher KIND_6;
    public static final app.coloring.query.CallbackDispatcher KIND_7;
    public static final app.coloring.query.CallbackDispatcher KIND_9;
    public static final app.coloring.query.CallbackDispatcher KIND_10;
    public static final app.coloring.query.CallbackDispatcher KIND_11;
    public static final app.coloring.query.CallbackDispatcher KIND_12;
    public static final app.coloring.query.CallbackDispatcher KIND_16;
    public static final app.coloring.query.CallbackDispatcher KIND_17;
    public static final app.coloring.query.CallbackDispatcher KIND_19;
    public static final app.coloring.query.CallbackDispatcher KIND_20;
    public static final app.coloring.query.CallbackDispatcher KIND_21;
    public static final app.coloring.query.CallbackDispatcher KIND_22;
    public static final app.coloring.query.CallbackDispatcher KIND_26;
    public static final app.coloring.query.CallbackDispatcher KIND_27;
    public static final app.coloring.query.CallbackDispatcher KIND_28;
    public static final app.coloring.query.CallbackDispatcher KIND_29;

    /**
     * Public, so callers can also build kinds that have no shared constant, such as 18, which
     * getInterceptorsForKind handles.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Its only caller here is kind 18 in getInterceptorsForKind.
     */
    private Interceptor[] createDefaultInterceptors() {
        return InterceptorFactory.defaultInterceptors();
    }

    @Override
    public Object apply(Object obj) {
        // Reads column 0 of the next cursor row as a long, which advances the cursor by one row.
        // When no row is left, kind 10 returns 0L and every other kind returns null. For example,
        // an empty cursor gives 0 through KIND_10 and null through KIND_0.
        switch (this.kind) {
            case 10: {
                Cursor cursor = (Cursor)obj;
                PayloadFormat format = CursorSource.DEFAULT_FORMAT;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            default: {
                Cursor cursor = (Cursor)obj;
                PayloadFormat format = CursorSource.DEFAULT_FORMAT;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public boolean hasContent(Object obj) {
        // Returns true only when the record list is non-empty and the coloring id is neither null
        // nor empty, because TextUtils.isEmpty treats null as empty. An argument that is not a
        // ColorRecord throws ClassCastException.
        ColorRecord colorRecord = (ColorRecord)obj;
        if (!colorRecord.getRecordList().isEmpty() && !TextUtils.isEmpty((CharSequence)colorRecord.getColoringId())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean matchesCode(int version, int first, int second, int third, int fourth) {
        boolean b;
        Matcher.Callback matcher = TagReader.DEFAULT_MATCHER;
        // True when first, second and third equal one of the two fixed triples and fourth equals
        // that triple's own expected value. When version is 2, fourth is not checked. For example,
        // (1, 67, 79, 77, 0) gives false, while (2, 67, 79, 77, 0) gives true.
        if ((first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2)) || (first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2))) b = true; else b = false;
        return b;
    }

    @Override
    public void runAction(Object obj) {
        ((Actions.Action)obj).perform();
    }

    @Override
    public void onResult(Object obj, Response response) {
        MediaState state = (MediaState)obj;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public Interceptor[] getInterceptors(Uri uri, Map map) {
        // Passes this instance to the factory together with the uri and map, and returns the
        // factory's array unchanged.
        return InterceptorFactory.forUri(this, uri, map);
    }

    @Override
    public Interceptor[] getInterceptorsForKind() {
        // Kind 18 uses the factory default list, kind 19 a single ScopeInterceptor and kind 21 a
        // single HttpInterceptor. Every other kind gets one ProtocolInterceptor with fixed
        // arguments. Kinds 19, 21 and the fallback build new objects on each call.
        switch (this.kind) {
            case 18: {
                return this.createDefaultInterceptors();
            }
            case 19: {
                return new Interceptor[]{new ScopeInterceptor()};
            }
            case 21: {
                return new Interceptor[]{new HttpInterceptor()};
            }
        }
        return new Interceptor[]{new ProtocolInterceptor(1, 0, 112800)};
    }

    @Override
    public Object parseJson(JsonReader jsonReader) throws IOException {
        JsonAdapter adapter;
        String str;
        Integer num;
        Frames frames;
        // Kind 27 reads one value and kind 28 reads one object into an Item. Every other kind,
        // including KIND_29, reads an array.
        switch (this.kind) {
            case 27: {
                return JsonHelper.readValue(jsonReader);
            }
            case 28: {
                adapter = JsonHelper.instance;
                // Fields may come in any order and unknown keys are skipped, so extra fields do
                // not break parsing. If a key repeats, its last value wins.
                jsonReader.beginObject();
                str = null;
                num = null;
                frames = null;
                while (jsonReader.hasNext()) {
                    String str2 = jsonReader.nextName();
                    switch (str2) {
                        case "frames": {
                            // The shared kind-29 instance is passed along; its own parseJson falls
                            // through to JsonHelper.readArray.
                            frames = JsonHelper.readFrames(jsonReader, KIND_29);
                            break;
                        }
                        case "name": {
                            String nextString = jsonReader.nextString();
                            // A null name fails here with the message "Null name" instead of
                            // failing later inside Item.
                            Objects.requireNonNull(nextString, "Null name");
                            str = nextString;
                            break;
                        }
                        case "importance": {
                            num = jsonReader.nextInt();
                            break;
                        }
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
                jsonReader.endObject();
                // Builds one string listing every absent field, so a single exception names all of
                // them. For example, an object with only "name" fails with "Missing required
                // properties: importance frames".
                String missing;
                if (str == null) {
                    missing = " name";
                } else {
                    missing = "";
                }
                if (num == null) {
                    missing = Strings.concat(missing, " importance");
                }
                if (frames == null) {
                    missing = Strings.concat(missing, " frames");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
                }
                // The fourth Item argument is always null on this path.
                return new Item(str, num, frames, null);
            }
        }
        return JsonHelper.readArray(jsonReader);
    }

    @Override
    public String detectDeviceType(Object obj) {
        // Checks features in a fixed order and the first match wins: tv, then watch, then auto,
        // then embedded. A device that reports both tv and watch therefore returns "tv".
        int n;
        boolean b;
        Context context = (Context)obj;
        n = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // The automotive check runs only on API 23 or later and the embedded check only on API 26
        // or later. Below those levels the method falls through to the empty string.
        if (n >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (n < 26) {
            b = false;
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            b = true;
        } else {
            b = false;
        }
        if (b) return "embedded";
        // An empty string, not null, means that none of the four types matched.
        return "";
    }

    @Override
    public void invoke(Object callback) {
        ((ResultSource.Callback)callback).deliver(Results.error(new ErrorCode(1), 1003));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Kind selects which feature reacts, and every branch does nothing when enabled is false,
        // so a disable call never undoes earlier work.
        switch (this.kind) {
            case 3: {
                Sdk sdk = Sdk.instance;
                // Registers the three report feature checks only when the SDK is ready. The
                // error-report check gets KIND_7, whose own setEnabled takes the default branch
                // below and uploads stored error reports.
                if (enabled && Sdk.isReady()) {
                    ReportManager manager = ReportManager.INSTANCE;
                    ReportManager.checkFeature(ReportManager.Feature.CrashReport, FeatureCallbacks.CRASH_REPORT);
                    ReportManager.checkFeature(ReportManager.Feature.ErrorReport, KIND_7);
                    ReportManager.checkFeature(ReportManager.Feature.AnrReport, ReportCallbacks.ANR_REPORT);
                }
                return;
            }
            case 4: {
                Sdk sdk = Sdk.instance;
                if (enabled) {
                    // Only sets the static flag; no branch here ever clears it.
                    Sdk.featureEnabled = true;
                }
                return;
            }
            case 5: {
                if (enabled) {
                    EventProcessor processor = EventProcessor.INSTANCE;
                    // Skipped while CrashGuard has EventProcessor disabled. Any Throwable thrown
                    // while scheduling the setup task is passed to CrashGuard for that class
                    // instead of reaching the caller.
                    if (!CrashGuard.isDisabled(EventProcessor.class)) {
                        try {
                            com.facebook.internal.d_2.L(BackgroundTasks.SETUP_TASK);
                        } catch (Throwable e) {
                            CrashGuard.handle(e, EventProcessor.class);
                        }
                    }
                }
                return;
            }
            case 6: {
                if (enabled) {
                    LoginTarget feature2 = LoginTarget.APP_EVENTS;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        SettingsCallback settingsCallback = SettingsCallback.INSTANCE;
                        Object requestCompanion = com.facebook.b_2.m;
                        Sdk sdk = Sdk.instance;
                        // The request path is the app id followed by "/cloudbridge_settings", sent
                        // as a GET with SettingsCallback as its callback. The built request is
                        // then run by calling d on it.
                        String path = RuntimeChecks.concat(Sdk.appId(), "/cloudbridge_settings");
                        RequestMethod GET = RequestMethod.GET;
                        com.facebook.b_2 request3 = new com.facebook.b_2(null, path, null, GET, settingsCallback, null, 32);
                        SdkLogger.Helper logger = SdkLogger.HELPER;
                        Sdk.isLoggingEnabled(feature2);
                        request3.d();
                    } catch (JSONException jSON) {
                        SdkLogger.Helper logger = SdkLogger.HELPER;
                        Logs.logError(jSON);
                        Sdk sdk = Sdk.instance;
                        Sdk.isLoggingEnabled(feature2);
                    }
                }
                return;
            }
            default: {
                if (enabled) {
                    Sdk sdk = Sdk.instance;
                    // Runs only when the SDK is ready and d_2.B() returns false.
                    if (Sdk.isReady() && !com.facebook.internal.d_2.B()) {
                        File reportDir = ReportUploader.reportDir();
                        File[] files;
                        // A null report directory becomes an empty array, so the upload below
                        // still runs with an empty list.
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(ReportFilters.ERROR_FILTER);
                            RuntimeChecks.requireExpression((Object)files, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList arr6 = new ArrayList();
                        for (File itemFile : files) {
                            ErrorReport errorReport = new ErrorReport(itemFile);
                            // Files that do not yield both a title and a body are dropped.
                            if (errorReport.title != null && errorReport.body != null) {
                                arr6.add(errorReport);
                            }
                        }
                        // Sorts with the NEWEST comparator and then copies at most the first 1000
                        // reports into the JSON array. For example, 1500 valid reports put the
                        // first 1000 after sorting into errorArray. ReportsPayload receives the
                        // whole sorted list without that cap.
                        ListSorter.sort((List)arr6, ReportComparators.NEWEST);
                        JSONArray errorArray = new JSONArray();
                        for (int i = 0; i < arr6.size() && i < 1000; i++) {
                            errorArray.put(arr6.get(i));
                        }
                        ReportUploader.upload("error_reports", errorArray, new ReportsPayload(arr6));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void l(Object obj) {
        Integer returnCode = (Integer)obj;
        int i = BillingTestActivity.DEFAULT_FLAG;
        if ((returnCode == null || returnCode.intValue() != 0) && (returnCode == null || returnCode.intValue() != 1) && returnCode != null) {
            returnCode.intValue();
        }
    }

    /**
     * Code 0 with a non-null list starts PurchaseHandlingTask in the background. Code 1 tells the
     * listener the purchase failed without logging anything. Every other case, including code 0
     * with a null list, first logs an analytics error event carrying the code and then tells the
     * listener. A null billingResult fails the parameter check before any of this runs.
     */
    public void onPurchaseResult(PurchaseResult billingResult, List list) {
        BillingManager billingManager = BillingManager.INSTANCE;
        RuntimeChecks.requireParameter((Object)billingResult, "billingResult");
        int responseCode = billingResult.code;
        if (responseCode == 0 && list != null) {
            // The task is built for the IO dispatcher. The default dispatcher is added only when
            // the context differs from it and has no interceptor key.
            TaskDispatcher dispatcher = Schedulers.IO;
            ExecutionContext context = dispatcher;
            PurchaseHandlingTask task = new PurchaseHandlingTask(list, null);
            boolean debug = DebugMode.ENABLED;
            RuntimeChecks.requireParameter((Object)context, "context");
            TaskDispatcher defaultDispatcher = Schedulers.DEFAULT;
            // Fall back to the default dispatcher when the context has no interceptor of its own
            if (context != defaultDispatcher) {
                int keyIndex = ContextInterceptor.KEY_INDEX;
                if (dispatcher.get(ContextInterceptor.Keys.KEY) == null) {
                    context = context.plus(defaultDispatcher);
                }
            }
            // The standalone task is launched at once with PurchaseHandlingTask as its body.
            CoroutineTask<VoidResult> job = new StandaloneTask(context, true);
            job.launch(1, job, task);
        } else {
            BillingManager.Listener listener;
            if (responseCode == 1) {
                listener = BillingManager.listener;
                if (listener == null) {
                    return;
                }
            } else {
                Analytics analytics = Analytics.INSTANCE;
                AnalyticsEvent babycolor_error = AnalyticsEvent.babycolor_error;
                KeyValue[] params = new KeyValue[2];
                // The event parameters are the fixed error type "purchase" and the raw response
                // code, so different failure codes can be told apart.
                params[0] = new KeyValue<>("error_type", "purchase");
                Integer code = responseCode;
                params[1] = new KeyValue<>("error_code", code);
                analytics.logEvent(babycolor_error, MapUtils.mapOf(params));
                listener = BillingManager.listener;
                if (listener == null) {
                    return;
                }
            }
            // Both failure paths report false with no purchase data. When no listener is
            // registered, the failure is dropped silently.
            listener.onPurchaseFinished(false, null);
        }
    }

    static {
        // Each constant gets the kind matching its name, so for example KIND_9 holds kind 9.
        KIND_0 = new app.coloring.query.CallbackDispatcher(0);
        KIND_1 = new app.coloring.query.CallbackDispatcher(1);
        KIND_2 = new app.coloring.query.CallbackDispatcher(2);
        KIND_3 = new app.coloring.query.CallbackDispatcher(3);
        KIND_4 = new app.coloring.query.CallbackDispatcher(4);
        KIND_5 = new app.coloring.query.CallbackDispatcher(5);
        KIND_6 = new app.coloring.query.CallbackDispatcher(6);
        KIND_7 = new app.coloring.query.CallbackDispatcher(7);
        KIND_9 = new app.coloring.query.CallbackDispatcher(9);
        KIND_10 = new app.coloring.query.CallbackDispatcher(10);
        KIND_11 = new app.coloring.query.CallbackDispatcher(11);
        KIND_12 = new app.coloring.query.CallbackDispatcher(12);
        KIND_16 = new app.coloring.query.CallbackDispatcher(16);
        KIND_17 = new app.coloring.query.CallbackDispatcher(17);
        KIND_19 = new app.coloring.query.CallbackDispatcher(19);
        KIND_20 = new app.coloring.query.CallbackDispatcher(20);
        KIND_21 = new app.coloring.query.CallbackDispatcher(21);
        KIND_22 = new app.coloring.query.CallbackDispatcher(22);
        KIND_26 = new app.coloring.query.CallbackDispatcher(26);
        KIND_27 = new app.coloring.query.CallbackDispatcher(27);
        KIND_28 = new app.coloring.query.CallbackDispatcher(28);
        KIND_29 = new app.coloring.query.CallbackDispatcher(29);
    }
}
