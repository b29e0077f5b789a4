package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.remoteconfig.RewardConfig;
import app.storage.BoxStoreHolder;
import app.storage.MyObjectBox;

import com.lornefen.kids.coloring.db.record.GemsRecord;
import com.lornefen.kids.coloring.db.record.MissionRecord;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    @Before
    public void open() throws Exception {
        BoxStoreHolder.store = MyObjectBox.builder().directory(Files.createTempDirectory("box").toFile()).build();
    }

    @After
    public void close() {
        BoxStoreHolder.store.close();
        BoxStoreHolder.store = null;
    }

    @Test
    public void signingInTodayGivesTheGemsOnceAndMarksTheDay() throws Exception {
        DailyRewardViewModel viewModel = new DailyRewardViewModel();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> GetCheckInTodayCoroutineKt.getCheckInTodayCoroutine(viewModel, c));
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getDailyRewardStatus().getValue());

        for (int i = 0; i < 2; i++) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CheckInCoroutineKt.checkInCoroutine(viewModel, c));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getCheckInResult().getValue());
        assertEquals(1, BoxStoreHolder.store.boxFor(MissionRecord.class).count());
        List<GemsRecord> gems = BoxStoreHolder.store.boxFor(GemsRecord.class).getAll();
        assertEquals(1, gems.size());
        assertEquals(RewardConfig.missionReward.getCheckInGems(), gems.get(0).getStoneAdd());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> GetCheckInTodayCoroutineKt.getCheckInTodayCoroutine(viewModel, c));
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getDailyRewardStatus().getValue());

        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        viewModel.getMonthReceivedDays(monthStart.getTimeInMillis());
        long deadline = System.currentTimeMillis() + 5000;
        while (viewModel.getMonthReceivedDays().getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, viewModel.getMonthReceivedDays().getValue().size());
    }
}
