/*
 * Tests the ObjectBox data helpers: the store holder, the key-value settings, the user's gem and
 * bulb ledgers, missions, book collections and purchases, and the lookup of coloring records. Each
 * test runs on a store in its own temp folder, which open() puts in BoxStoreHolder.store and
 * close() closes and deletes. Suspend functions are called from Java through run, which blocks in
 * runBlocking until they return.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.coloring.query.CollectionDBHelper;
import app.coloring.query.EntityLoaderKt;
import app.coloring.query.GemsDB;
import app.coloring.query.MissionDB;
import app.coloring.query.PropsDBHelper;
import app.coloring.query.RecordFinderKt;
import app.db.zalvador.ZalvaDorHelper;
import app.remoteconfig.RewardConfig;

import com.lornefen.kids.coloring.db.KVBooleanDao;
import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.db.record.GemsRecord;
import com.lornefen.kids.coloring.db.record.MissionRecord;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.user.UserInfo;
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.ActionRecorder;

import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private File dir;

    @Before
    public void open() throws Exception {
        // Each test gets its own store in place of the one the Application opened.
        if (BoxStoreHolder.store != null) BoxStoreHolder.store.close();
        dir = Files.createTempDirectory("box").toFile();
        BoxStoreHolder.store = MyObjectBox.builder().directory(dir).build();
    }

    @After
    public void close() {
        if (BoxStoreHolder.store != null) BoxStoreHolder.store.close();
        BoxStoreHolder.store = null;
        // ObjectBox refuses to delete an open store's files, so the close comes first.
        BoxStore.deleteAllFiles(dir);
    }

    /**
     * Looks the box up on each call, so it follows whichever store is current.
     */
    private static <T> Box<T> box(Class<T> type) {
        return BoxStoreHolder.store.boxFor(type);
    }

    // Runs one of the app's suspend functions to its end.
    private static Object run(Function1<Continuation<? super Object>, Object> call) throws InterruptedException {
        // The Java lambda passes the continuation it is given to the suspend call; runBlocking
        // returns that call's result, which tests cast, for example to MissionRecord.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void storeOpensOnceFromTheApplication() {
        // The test's own store is closed and dropped so that init has to open one from the
        // Application.
        BoxStoreHolder.store.close();
        BoxStoreHolder.store = null;
        BoxStoreHolder.init(RuntimeEnvironment.getApplication());
        BoxStore opened = BoxStoreHolder.store;
        // assertSame checks identity, so a second store object opened on the same folder would
        // fail.
        BoxStoreHolder.init(RuntimeEnvironment.getApplication());
        assertSame(opened, BoxStoreHolder.store);
        KeyValueStore.putBoolean("music_open", true);
        assertTrue(KeyValueStore.getBoolean("music_open", false));
    }

    @Test
    public void settingsAreKeptAcrossReopen() {
        // An unset key returns the given default.
        assertTrue(KeyValueStore.getBoolean("vibration_on", true));
        KeyValueStore.putBoolean("vibration_on", false);
        // Writing the same key twice must still leave one row, which the count of 1 at the end
        // checks.
        KeyValueStore.putBoolean("vibration_on", false);
        KeyValueStore.putString("select_shade_name", "shade_2");
        // Reads back only after closing and reopening the store on the same folder.
        BoxStoreHolder.store.close();
        BoxStoreHolder.store = MyObjectBox.builder().directory(dir).build();
        assertFalse(KeyValueStore.getBoolean("vibration_on", true));
        assertEquals("shade_2", KeyValueStore.getString("select_shade_name", ""));
        assertEquals(1, box(KVBooleanDao.class).count());
    }

    // UserManager holds one user for the process, so all its checks share this one store.
    @Test
    public void userIsSavedAndLedgersSumToItNeverBelowZero() throws Exception {
        // From Java the Kotlin lambda has to return Unit.INSTANCE.
        UserManager.INSTANCE.updateUserInfo(user -> {
            user.setNickName("Ann");
            return Unit.INSTANCE;
        });
        assertEquals("Ann", box(UserInfo.class).getAll().get(0).getNickName());
        assertEquals("Ann", UserManager.INSTANCE.getUserInfoLiveData().getValue().getNickName());

        // Run twice with the same arguments, yet gems are expected at 10 with one GemsRecord, so
        // the repeated sum counts once.
        run(c -> GemsDB.INSTANCE.sumHistory("", 10, c));
        run(c -> GemsDB.INSTANCE.sumHistory("", 10, c));
        assertEquals(10, UserManager.INSTANCE.getGems());
        assertEquals(1, box(GemsRecord.class).count());
        assertEquals(10, box(UserInfo.class).getAll().get(0).getGems());
        // 10 gems less 25 would be -15; the sum after this entry is expected to leave 0.
        GemsDB.INSTANCE.logAction("", -25, "gems_exchange", "");
        run(c -> GemsDB.INSTANCE.sumHistory("", 10, c));
        assertEquals(0, box(UserInfo.class).getAll().get(0).getGems());

        // Bulbs: 2, then a consume of -1, then the same 2 again, expected to end at 1, so the
        // repeated 2 counts once.
        run(c -> PropsDBHelper.INSTANCE.sumHistory("", 2, c));
        PropsDBHelper.INSTANCE.insertProps("", "consume_bulb", -1, "");
        run(c -> PropsDBHelper.INSTANCE.sumHistory("", 2, c));
        assertEquals(1, UserManager.INSTANCE.getCoins());
        assertEquals(1, box(UserInfo.class).getAll().get(0).getBulb());
        // Every step above updated one and the same user row.
        assertEquals(1, box(UserInfo.class).count());
    }

    @Test
    public void missionIsSavedOnceADayAndFoundInItsRange() throws Exception {
        // A fixed value rather than the clock, so the ranges below do not depend on when the test
        // runs.
        long day = 1_700_000_000_000L;
        for (int i = 0; i < 2; i++) {
            // An empty mission for the same kind and day is fetched and saved twice; a count of 1
            // shows the second save adds no row.
            MissionRecord mission = (MissionRecord) run(c -> MissionDB.INSTANCE.getEmptyMission("", "mission_check_in_daily", day, c));
            run(c -> MissionDB.INSTANCE.saveMission(mission, c));
        }
        assertEquals(1, box(MissionRecord.class).count());
        // its reward and progress come back from the store too
        MissionRecord stored = box(MissionRecord.class).getAll().get(0);
        // Compared with RewardConfig's value at run time, not a fixed number.
        assertEquals(RewardConfig.missionReward.getCheckInGems(), stored.getGemsCount());
        assertEquals(1, stored.getTotalProgress());
        // A window of day ± 1000 ms finds the mission, while one starting 1000 ms after it finds
        // nothing.
        assertEquals(1, MissionDB.INSTANCE.findMissions("", day - 1000, day + 1000, "mission_check_in_daily").size());
        assertEquals(0, MissionDB.INSTANCE.findMissions("", day + 1000, day + 2000, "mission_check_in_daily").size());
        assertNotNull(run(c -> MissionDB.INSTANCE.findMissionOfKindOne("", day, "mission_check_in_daily", c)));
        assertNull(run(c -> MissionDB.INSTANCE.findMissionOfKindOne("", day, "mission_coloring", c)));
    }

    @Test
    public void collectingABookTogglesAndAPurchaseUnlocksIt() throws Exception {
        ZalvaDorEntity book = new ZalvaDorEntity();
        book.setUid("b1");
        book.setDrawingList(Collections.singletonList("c1"));
        box(ZalvaDorEntity.class).put(book);
        // Each call flips the state and returns the new one: true, then false.
        assertEquals(true, run(c -> CollectionDBHelper.INSTANCE.changeCollectState("", "b1", c)));
        assertEquals(false, run(c -> CollectionDBHelper.INSTANCE.changeCollectState("", "b1", c)));

        // The purchase is stored as a buy_zalvador action for b1 before the book data is handled.
        ActionRecorder.INSTANCE.record("", "buy_zalvador", "b1");
        ColorRecord done = new ColorRecord();
        done.setColoringId("c1");
        // Drawing c1 has areaCount 2 and two recorded entries, 4 and 9, and is expected to count
        // as one finished drawing.
        done.setAreaCount(2);
        done.setRecordList(Arrays.asList(4, 9));
        box(ColorRecord.class).put(done);
        // handlePickBookData fills in book itself, so the asserts read it directly; hasCollected
        // is false after the two toggles above.
        run(c -> ZalvaDorHelper.INSTANCE.handlePickBookData(book, "", c));
        assertTrue(book.getHasPaid());
        assertFalse(book.getHasCollected());
        assertEquals(1, book.getFinishedCount());
    }

    @Test
    public void recordQueriesKeepOneRecordPerColoring() {
        ColoringEntity entity = new ColoringEntity();
        entity.setColoringId("c1");
        entity.getLabelMap().setContentLabel(new String[]{"cat"});
        entity.setUnlockModeList(new String[]{"free"});
        box(ColoringEntity.class).put(entity);
        // Two records for c1 are put; after findRecord the box is expected to hold one, with the
        // list 3, 7.
        for (int i = 0; i < 2; i++) {
            ColorRecord record = new ColorRecord();
            record.setColoringId("c1");
            record.setRecordList(Arrays.asList(3, 7));
            box(ColorRecord.class).put(record);
        }
        assertEquals(Arrays.asList(3, 7), RecordFinderKt.findRecord("c1", "").getRecordList());
        assertEquals(1, box(ColorRecord.class).count());
        // The label and unlock list set on the entity come back through loadEntities, with the
        // record attached as colorRecord.
        List<ColoringEntity> entities = EntityLoaderKt.loadEntities("", System.currentTimeMillis());
        assertEquals("cat", entities.get(0).getLabelMap().getContentLabel()[0]);
        assertEquals("c1", entities.get(0).getColorRecord().getColoringId());
    }
}
