/*
 * Keeps a shared static registry of deprecated event names and per-event deprecated parameter
 * lists. loadDeprecatedEvents fills it from the app settings' restrictive data JSON.
 * filterDeprecatedEvents reads it to strip events from a caller's list in place. Filtering does
 * nothing until the static enabled flag is true, and nothing here sets it. Both methods first ask
 * FailureGuard whether they are blocked and pass a caught Throwable to FailureGuard.report instead
 * of letting it escape.
 */
package analytics.deprecated;

import appevents.AppEvent;

import appsettings.AppSettings;
import appsettings.SettingsManager;

import guard.FailureGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.NullChecks;

import sdk.SdkConfig;

public final class DeprecatedEventFilter {

  public static final DeprecatedEventFilter instance = new DeprecatedEventFilter();

  /**
   * Gets one entry per settings key not flagged as a deprecated event; a key without
   * deprecated_param keeps an empty list.
   */
  public static final List<DeprecatedEventConfig> deprecatedEvents = new ArrayList<>();
  /**
   * Names of events to drop entirely; filterDeprecatedEvents matches AppEvent.name against this
   * set exactly.
   */
  public static final Set<String> deprecatedEventNames = new HashSet<>();
  /**
   * While false, filterDeprecatedEvents returns after the null check and leaves the list
   * untouched.
   */
  public static boolean enabled = false;

  // Drops events whose names are marked as deprecated.
  public static void filterDeprecatedEvents(final List<AppEvent> events) {
    if (FailureGuard.isBlocked(DeprecatedEventFilter.class)) {
      return;
    }

    try {
      NullChecks.checkNotNullParameter(events, "events");
      if (!enabled) {
        return;
      }
      // Removal goes through the iterator so the list can shrink while it is walked; the list must
      // support Iterator.remove, otherwise the exception is reported at the catch below.
      final Iterator<AppEvent> iterator = events.iterator();
      while (iterator.hasNext()) {
        final AppEvent event = iterator.next();
        if (deprecatedEventNames.contains(event.name)) {
          iterator.remove();
        }
      }
    } catch (final Throwable th) {
      FailureGuard.report(th, DeprecatedEventFilter.class);
    }
  }

  public static final class DeprecatedEventConfig {

    public String eventName;
    public List<String> deprecatedParams;

    public DeprecatedEventConfig(String eventName, List<String> deprecatedParams) {
      this.eventName = eventName;
      this.deprecatedParams = deprecatedParams;
    }
  }

  // Reads the restrictive data setting into deprecated event names and deprecated parameters.
  public final synchronized void loadDeprecatedEvents() {
    if (FailureGuard.isBlocked(this)) {
      return;
    }

    try {
      SettingsManager fetchedAppSettings = SettingsManager.INSTANCE;
      SdkConfig sdkConfig = SdkConfig.INSTANCE;
      String applicationId = SdkConfig.getApplicationId();
      final AppSettings queryAppSettings = SettingsManager.querySettings(applicationId, false);
      if (queryAppSettings == null) {
        return;
      }
      String restrictiveDataSetting = queryAppSettings.restrictiveDataSetting;
      if (restrictiveDataSetting != null && restrictiveDataSetting.length() > 0) {
        JSONObject restrictiveEvents = new JSONObject(restrictiveDataSetting);

        // Both collections are cleared only after a non-empty setting has parsed, so a null or
        // empty setting, or JSON the constructor rejects, keeps the rules loaded before.
        deprecatedEvents.clear();
        deprecatedEventNames.clear();
        Iterator<String> iter = restrictiveEvents.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          // A key whose value is not a JSON object makes getJSONObject throw, which ends the load
          // with only the keys read so far.
          JSONObject restrictContent = restrictiveEvents.getJSONObject(key);
          if (restrictContent == null) {
            continue;
          }
          // A flagged key goes only into the name set and its deprecated_param is ignored; for
          // example {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} gives names
          // {a} and one config for b.
          if (restrictContent.optBoolean("is_deprecated_event")) {
            deprecatedEventNames.add(key);
            continue;
          }

          JSONArray deprecatedParams = restrictContent.optJSONArray("deprecated_param");
          DeprecatedEventConfig config = new DeprecatedEventConfig(key, new ArrayList<String>());

          if (deprecatedParams != null) {
            config.deprecatedParams = com.facebook.internal.d_2.g(deprecatedParams);
          }

          deprecatedEvents.add(config);
        }
      }
    } catch (Exception e) {
    } catch (Throwable th) {
      FailureGuard.report(th, this);
    }
  }
}
