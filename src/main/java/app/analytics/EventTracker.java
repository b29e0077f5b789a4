/*
 * Routes analytics events to two back ends. Each log method builds an ordered property map and
 * passes it to trackSensors, which sends it to SensorsDataAPI under an EventName constant's name.
 * Page views for pages listed in trackedPages also go to Firebase through trackFirebase, which
 * converts the properties to a Bundle. The trackers and the page list are static and shared
 * through INSTANCE.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import device.DeviceInfo;

import firebase.FirebaseTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import sensorsdata.SensorsTracker;

import user.UserManager;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final FirebaseTracker firebase = new FirebaseTracker();
    public static final SensorsTracker sensors = new SensorsTracker();

    /**
     * Page names that logPageView also sends to Firebase; each name becomes the Firebase event
     * name itself, and every one is under the 40-character cut trackFirebase applies.
     */
    public static final ArrayList<String> trackedPages = CollectionsKt.arrayListOf(new String[]{"page_splash", "page_gallery", "page_mywork", "page_mywork_finished_detail", "page_setting", "page_painting", "page_painting_result", "page_share"});

    /**
     * Only String, Boolean, Integer, Float, Byte, Long and Parcelable values are copied; values of
     * any other type, such as Double, or null, are dropped without notice.
     */
    public final void trackFirebase(String eventName, Map<String, ? extends Object> eventProperty) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends Object> entry : eventProperty.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Float) {
                bundle.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Byte) {
                bundle.putByte(entry.getKey(), (Byte) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(entry.getKey(), (Parcelable) value);
            }
        }
        // Names longer than 40 characters keep only their first 40; e.g. a 45-character name loses
        // its last 5 characters.
        if (eventName.length() > 40) {
            eventName = eventName.substring(0, 40);
        }
        UserManager userManager = UserManager.INSTANCE;
        // Added after the caller's properties, so it replaces any deviceId the caller supplied.
        bundle.putString("deviceId", DeviceInfo.getDeviceId());
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) firebase.firebaseAnalytics;
        // If the Firebase instance was never set, the event is silently dropped.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public final void trackSensors(EventName eventName, Map<String, ? extends Object> eventProperty) {
        try {
            JSONObject properties = new JSONObject();
            for (Map.Entry<String, ? extends Object> entry : eventProperty.entrySet()) {
                // JSONObject.put can throw the checked JSONException, for example on a non-finite
                // number; the catch below rethrows it unwrapped.
                properties.put(entry.getKey(), entry.getValue());
            }
            // The Sensors event name is the enum constant's name, e.g. babycolor_click.
            SensorsDataAPI.sharedInstance().track(eventName.name(), properties);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void logClick(String pageName, String clickName, Map<String, ? extends Object> eventProperty) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(clickName, "clickName");
        Intrinsics.checkNotNullParameter(eventProperty, "eventProperty");
        // Insertion order puts page and pos first; the putAll that follows lets caller entries
        // with those keys overwrite them.
        Map map = new LinkedHashMap();
        map.put("page", pageName);
        map.put("pos", clickName);
        if (!eventProperty.isEmpty()) {
            map.putAll(eventProperty);
            // login_state is added only for pos_paint_item, and only when the caller passed at
            // least one property; with an empty map it is absent.
            if (TextUtils.equals("pos_paint_item", clickName)) {
                UserManager userManager = UserManager.INSTANCE;
                map.put("login_state", false);
            }
        }
        trackSensors(EventName.babycolor_click, map);
    }

    public final void logDataError(String path, String reason) {
        // error_name is fixed to unavailable_data; path and reason are passed through as given.
        Map data = MapsKt.mapOf(new Pair("error_name", "unavailable_data"), new Pair("error_path", path), new Pair("error_reason", reason));
        logError(data);
    }

    public final void logError(Map<String, ? extends Object> eventProperty) {
        Intrinsics.checkNotNullParameter(eventProperty, "eventProperty");
        trackSensors(EventName.babycolor_error, eventProperty);
    }

    public final void logPageView(String pageName, Map<String, ? extends Object> eventProperty) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(eventProperty, "eventProperty");
        Map map = new LinkedHashMap();
        map.put("page", pageName);
        if (!eventProperty.isEmpty()) {
            map.putAll(eventProperty);
        }
        trackSensors(EventName.babycolor_pageview, map);
        // Firebase gets the caller's properties without the page key, since the page name is
        // already the Firebase event name.
        if (trackedPages.contains(pageName)) {
            trackFirebase(pageName, eventProperty);
        }
    }

    /**
     * Bridge for Kotlin default arguments: bit 2 of defaultMask means position was omitted and
     * becomes an empty string, and bit 4 means eventProperty was omitted and becomes an empty map;
     * e.g. mask 6 applies both.
     */
    public static void logPageSuccess$default(EventTracker eventTracker, String pageName, String position, Map eventProperty, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            position = "";
        }
        if ((defaultMask & 4) != 0) {
            eventProperty = MapsKt.emptyMap();
        }
        Intrinsics.checkNotNullParameter(eventProperty, "eventProperty");
        Map map2 = new LinkedHashMap();
        map2.put("page", pageName);
        // pos is left out when position is null or empty, which includes the default.
        if (!TextUtils.isEmpty(position)) {
            map2.put("pos", position);
        }
        // Caller properties are added last and can overwrite page or pos.
        map2.putAll(eventProperty);
        eventTracker.trackSensors(EventName.babycolor_success, map2);
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged, whether checked or not. The
        // method never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
