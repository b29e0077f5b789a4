/*
 * Loads reward settings from Firebase Remote Config as a ThreadUtils task and copies those that
 * pass checks into RewardConfig's static fields. Each JSON value is parsed with Moshi in its own
 * try block, so a missing or malformed entry is recorded in Crashlytics and leaves its field
 * unchanged without stopping the rest. A parsed object replaces the current one only when it is
 * non-null and its checked amounts are zero or more. Once the price and the two flags are copied,
 * the callback is told the load finished and true is returned.
 */
package app.remoteconfig;

import com.lornefen.kids.coloring.utils.rc.bean.CheckInRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.GemsExchangeBulbsInfo;
import com.lornefen.kids.coloring.utils.rc.bean.MissionRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.NewUserRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.NormalRewardInfo;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import app.json.JsonMapper;

public final class RemoteConfigFetchTask extends ThreadUtils.SimpleTask<Object> {
   public final FirebaseRemoteConfig remoteConfig;
   public final RewardConfig.BoolCallback callback;

   public RemoteConfigFetchTask(FirebaseRemoteConfig remoteConfig, RewardConfig.BoolCallback callback) {
      this.remoteConfig = remoteConfig;
      this.callback = callback;
   }

   /**
    * The result is only cast here; callers learn of completion through the callback inside
    * doInBackground.
    */
   @Override
   public void onSuccess(Object result) {
      Boolean finished = (Boolean)result;
   }

   @Override
   public Object doInBackground() {
      FirebaseRemoteConfig config = this.remoteConfig;
      RewardConfig.BoolCallback listener = this.callback;

      try {
         String json = config.getString("new_user_reward");
         NewUserRewardInfo info = (NewUserRewardInfo)JsonMapper.INSTANCE.moshi().adapter(NewUserRewardInfo.class).fromJson(json);
         // Example: a fetched value with gems -1 is rejected and the current newUserReward stays
         // in place.
         if (info != null && info.getGems() >= 0 && info.getBulbs() >= 0) {
            RewardConfig.newUserReward = info;
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.getString("normal_coloring_reward_config");
         NormalRewardInfo info = (NormalRewardInfo)JsonMapper.INSTANCE.moshi().adapter(NormalRewardInfo.class).fromJson(json);
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.getString("gems_exchange_bulbs");
         GemsExchangeBulbsInfo info = (GemsExchangeBulbsInfo)JsonMapper.INSTANCE.moshi().adapter(GemsExchangeBulbsInfo.class).fromJson(json);
         if (info != null && info.getGems() >= 0 && info.getBulbs() >= 0) {
            RewardConfig.gemsExchangeBulbs = info;
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.getString("mission_reward_info");
         MissionRewardInfo info = (MissionRewardInfo)JsonMapper.INSTANCE.moshi().adapter(MissionRewardInfo.class).fromJson(json);
         // Only the coloring and check-in amounts are checked before the object replaces
         // missionReward.
         if (info != null && info.getColoringGems() >= 0 && info.getCheckInGems() >= 0) {
            RewardConfig.missionReward = info;
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.getString("check_in_reward_info");
         CheckInRewardInfo info = (CheckInRewardInfo)JsonMapper.INSTANCE.moshi().adapter(CheckInRewardInfo.class).fromJson(json);
         // All five day amounts must be zero or more; a single negative one rejects the whole
         // object.
         if (info != null && info.getDay5Gems() >= 0 && info.getDay10Gems() >= 0 && info.getDay15Gems() >= 0 && info.getDay20Gems() >= 0 && info.getDay25Gems() >= 0) {
            RewardConfig.checkInReward = info;
         }
      } catch (Exception e) {
         FirebaseCrashlytics.getInstance().recordException((Throwable)e);
      }

      // activated value first, then the default value, else 0
      long shadePrice = config.getLong("shade_price");
      // A negative price is ignored and the earlier value kept; zero is accepted.
      if (shadePrice >= 0) {
         RewardConfig.shadePrice = shadePrice;
      }
      // The two flags are copied with no check, so they overwrite the defaults each time this
      // point is reached.
      RewardConfig.skipWelcome = config.getBoolean("skip_welcome");
      RewardConfig.skipPayCheck = config.getBoolean("skip_pay_check");
      // checkNotNull throws when no callback was given, but only after all the values above have
      // been stored.
      Intrinsics.checkNotNull(listener);
      listener.onFinished(true);
      return Boolean.TRUE;
   }
}
