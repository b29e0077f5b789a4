/*
 * Holds app-wide reward amounts, the price and two flags in mutable static fields. The
 * initializers stay in effect until RemoteConfigFetchTask replaces fields whose fetched values
 * pass its checks. BoolCallback is how that task reports it has finished.
 */
package app.remoteconfig;

import com.lornefen.kids.coloring.utils.rc.bean.CheckInRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.GemsExchangeBulbsInfo;
import com.lornefen.kids.coloring.utils.rc.bean.MissionRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.NewUserRewardInfo;

public final class RewardConfig {
   public static long shadePrice = 30L;
   public static boolean skipWelcome = true;
   public static boolean skipPayCheck = true;
   public static NewUserRewardInfo newUserReward = new NewUserRewardInfo(100, 2);
   public static GemsExchangeBulbsInfo gemsExchangeBulbs = new GemsExchangeBulbsInfo(50, 5);
   public static MissionRewardInfo missionReward = new MissionRewardInfo(30, 5);
   public static CheckInRewardInfo checkInReward = new CheckInRewardInfo(10, 20, 30, 40, 50);

   public interface BoolCallback {
      void onFinished(boolean finished);
   }
}
