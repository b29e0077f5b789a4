package app.remoteconfig;

import com.lornefen.kids.coloring.utils.rc.bean.CheckInRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.GemsExchangeBulbsInfo;
import com.lornefen.kids.coloring.utils.rc.bean.MissionRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.NewUserRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.NormalRewardInfo;

import app.kotlinjvm.Intrinsics;

import configvalues.ParameterHandler;

import crash.CrashReporter;

import json.Json;

/**
 * Copies remote config values into RewardConfig, then reports completion through the callback.
 */
public final class RemoteConfigFetchTask extends com.blankj.utilcode.util.b_2.d_2 {
   public final com.google.firebase.remoteconfig.a_2 remoteConfig;
   public final RewardConfig.BoolCallback callback;

   public RemoteConfigFetchTask(com.google.firebase.remoteconfig.a_2 remoteConfig, RewardConfig.BoolCallback callback) {
      this.remoteConfig = remoteConfig;
      this.callback = callback;
   }

   @Override
   public void e(Object result) {
      Boolean finished = (Boolean)result;
   }

   @Override
   public Object a() {
      com.google.firebase.remoteconfig.a_2 config = this.remoteConfig;
      RewardConfig.BoolCallback listener = this.callback;

      // Each key is parsed in its own try block, so a malformed value for one key is recorded and
      // does not stop the others from applying.
      try {
         String json = config.d("new_user_reward");
         NewUserRewardInfo info = (NewUserRewardInfo)Json.Holder.get().adapter(NewUserRewardInfo.class).fromJson(json);
         // A null result or any negative amount keeps the current reward.
         if (info != null && info.gems >= 0 && info.bulbs >= 0) {
            RewardConfig.newUserReward = info;
         }
      } catch (Exception e) {
         CrashReporter.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.d("normal_coloring_reward_config");
         NormalRewardInfo info = (NormalRewardInfo)Json.Holder.get().adapter(NormalRewardInfo.class).fromJson(json);
      } catch (Exception e) {
         CrashReporter.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.d("gems_exchange_bulbs");
         GemsExchangeBulbsInfo info = (GemsExchangeBulbsInfo)Json.Holder.get().adapter(GemsExchangeBulbsInfo.class).fromJson(json);
         if (info != null && info.gems >= 0 && info.bulbs >= 0) {
            RewardConfig.gemsExchangeBulbs = info;
         }
      } catch (Exception e) {
         CrashReporter.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.d("mission_reward_info");
         MissionRewardInfo info = (MissionRewardInfo)Json.Holder.get().adapter(MissionRewardInfo.class).fromJson(json);
         if (info != null && info.coloringGems >= 0 && info.checkInGems >= 0) {
            RewardConfig.missionReward = info;
         }
      } catch (Exception e) {
         CrashReporter.getInstance().recordException((Throwable)e);
      }

      try {
         String json = config.d("check_in_reward_info");
         CheckInRewardInfo info = (CheckInRewardInfo)Json.Holder.get().adapter(CheckInRewardInfo.class).fromJson(json);
         // All five day amounts must be non-negative; otherwise the whole check-in reward is kept
         // as is.
         if (info != null && info.day5Gems >= 0 && info.day10Gems >= 0 && info.day15Gems >= 0 && info.day20Gems >= 0 && info.day25Gems >= 0) {
            RewardConfig.checkInReward = info;
         }
      } catch (Exception e) {
         CrashReporter.getInstance().recordException((Throwable)e);
      }

      // activated value first, then the default value, else 0
      ParameterHandler handler = config.h;
      Long activated = ParameterHandler.getLongFromCache(handler.activatedCache, "shade_price");
      long shadePrice;
      // Listeners are called only when the activated value is used, not for a default or for 0.
      if (activated != null) {
         handler.callListeners("shade_price", ParameterHandler.getConfigsFromCache(handler.activatedCache));
         shadePrice = activated;
      } else {
         Long defaults = ParameterHandler.getLongFromCache(handler.defaultsCache, "shade_price");
         if (defaults != null) {
            shadePrice = defaults;
         } else {
            ParameterHandler.logMissingParameter("shade_price", "Long");
            shadePrice = 0L;
         }
      }

      RewardConfig.shadePrice = shadePrice;
      RewardConfig.skipWelcome = config.c("skip_welcome");
      RewardConfig.skipPayCheck = config.c("skip_pay_check");
      // Throws if the callback is null. This happens after every RewardConfig field has already
      // been written.
      Intrinsics.checkNotNull(listener);
      // Always reports true once it gets here, even if some keys failed to parse.
      listener.onFinished(true);
      return Boolean.TRUE;
   }
}
