/*
 * Fetches and activates Firebase Remote Config with the app's default values and checks that
 * ActionDispatcher copies them into RewardConfig's static fields. Four of the fields are first set
 * to zero values, so their asserts can only pass if the dispatcher wrote them. The latch lets the
 * test wait up to 5 s for the dispatcher's callback.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.utils.rc.bean.CheckInRewardInfo;
import com.lornefen.kids.coloring.utils.rc.bean.MissionRewardInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Test
    public void fetchedValuesAreCopiedIntoRewardConfig() throws Exception {
        RewardConfig.shadePrice = 0L;
        RewardConfig.skipWelcome = false;
        RewardConfig.missionReward = new MissionRewardInfo(0, 0);
        RewardConfig.checkInReward = new CheckInRewardInfo(0, 0, 0, 0, 0);

        CountDownLatch finished = new CountDownLatch(1);
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        remote.setDefaultsAsync(R.xml.default_remote_config);
        // The dispatcher is handed the callback that releases the latch; the await below fails the
        // test if it is never called.
        remote.fetchAndActivate().addOnCompleteListener(new ActionDispatcher(remote, ok -> finished.countDown()));
        assertTrue(finished.await(5, TimeUnit.SECONDS));

        // 30, true, 5, 30 and 50 each differ from the zero values set at the start.
        assertEquals(30L, RewardConfig.shadePrice);
        assertTrue(RewardConfig.skipWelcome);
        assertTrue(RewardConfig.skipPayCheck);
        assertEquals(5, RewardConfig.missionReward.getCheckInGems());
        assertEquals(30, RewardConfig.missionReward.getColoringGems());
        assertEquals(50, RewardConfig.checkInReward.getDay25Gems());
        assertEquals(5, RewardConfig.gemsExchangeBulbs.getBulbs());
        assertEquals(100, RewardConfig.newUserReward.getGems());
    }
}
