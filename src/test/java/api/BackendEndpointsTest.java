/*
 * Sends one call per backend endpoint family through ApiRequest's Retrofit setup and checks that
 * the replies parse into the app's models. The families are picture-book collection, paging and
 * detail; the painting wall; the purchase check; and the feedback upload. Most calls go through
 * TestBackend.call and are unwrapped by data. The feedback call returns its model directly, so it
 * is awaited instead, and what the server stored is read back.
 */
package api;

import static api.ApiRequestTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.billing.api.IapVerifyApi;

import com.lornefen.kids.coloring.module.billing.http.ResponseVerifyInApp;
import com.lornefen.kids.coloring.module.home.dao.DailyPaintingWall;
import com.lornefen.kids.coloring.module.home.data.DailyPaintingWallResponse;
import com.lornefen.kids.coloring.module.setting.data.FeedBackResponse;
import com.lornefen.kids.coloring.module.setting.data.FeedbackApi;
import com.lornefen.kids.coloring.module.zalvador.data.ResponseDiscoveryDetail;
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorBanner;
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorCollection;
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.TestBackend;

import service.ApiService;
import service.PicBookApi;

/** One call per endpoint family through ApiRequest, parsed into the app's models. */
@RunWith(RobolectricTestRunner.class)
public class BackendEndpointsTest {

    /**
     * Returns null for a result that is not OK. A failed call then shows up as a
     * NullPointerException at the first getter.
     */
    private static <T> T data(ApiResult<T> result) {
        return ApiResultKt.dataOrNull(result);
    }

    @Test
    public void pictureBooksCollectionListPagesAndDetail() {
        ZalvaDorCollection collection = data(TestBackend.call(PicBookApi.class, (api, c) -> api.fetchCollection(json("{}"), c)));
        ZalvaDorBanner banner = collection.getBannerCollection().getDataSets().get(0).getList().get(0);
        assertEquals("data_baby_album", banner.getBannerType());
        // ds_animals is the data set that is paged below.
        assertEquals("ds_animals", banner.getBannerConfigs().getDataSetCode());
        assertEquals(2, collection.getCategory().getDataSets().size());

        // The first page is asked for with an empty token and a size of 10, and comes back full.
        ZalvaDorDataSet first = data(TestBackend.call(ZalvaDorApi.class,
                (api, c) -> api.fetchZalvaDorList("ds_animals", json("{\"pageToken\":\"\",\"size\":10}"), c)));
        assertEquals(10, first.getList().size());
        // The second page passes back the first page's token. It returns 2 books, the token "end"
        // and book_11 first, so the set holds 12 books in all.
        ZalvaDorDataSet last = data(TestBackend.call(ZalvaDorApi.class, (api, c) -> api.fetchZalvaDorList("ds_animals",
                json("{\"pageToken\":\"" + first.getPageInfo().getPageToken() + "\",\"size\":10}"), c)));
        // The three values are compared as one list, so a failure shows all of them together.
        assertEquals(Arrays.asList(2, "end", "book_11"),
                Arrays.asList(last.getList().size(), last.getPageInfo().getPageToken(), last.getList().get(0).getUid()));

        ResponseDiscoveryDetail detail = data(TestBackend.call(PicBookApi.class,
                (api, c) -> api.getZalvaDorDetail(json("{\"drawingGroupUid\":\"book_04\"}"), c)));
        // The detail for book_04 has price 199 and lists its drawings in order, pic_07 then
        // pic_08.
        assertEquals(199, detail.getPrice());
        assertEquals(Arrays.asList("pic_07", "pic_08"),
                Arrays.asList(detail.getDrawingList().get(0).getColoringId(), detail.getDrawingList().get(1).getColoringId()));
    }

    @Test
    public void paintingWallNewestDayFirst() {
        DailyPaintingWallResponse wall = data(TestBackend.call(ApiService.class,
                (api, c) -> api.getPaintingWalls(json("{\"pageToken\":\"\",\"size\":10}"), c)));
        List<DailyPaintingWall> days = wall.getDataList();
        // The wall returns 10 days, and the next page's token is "10".
        assertEquals(Arrays.asList(10, "10"), Arrays.asList(days.size(), wall.getPageInfo().getPageToken()));
        // Newest first: day 0 has a larger date than day 1.
        assertTrue(days.get(0).getDate() > days.get(1).getDate());
        // The wall's paintings come unencrypted.
        assertEquals(false, days.get(0).getPaintings().get(0).getZipEncrypt());
    }

    @Test
    public void purchaseCheckRefusedUntilRegistered() {
        BackendServer server = TestBackend.server();
        // The same body is sent twice, once before the token is registered and once after.
        RequestBody body = json("{\"purchaseToken\":\"token-1\"}");
        ResponseVerifyInApp refused = data(TestBackend.call(IapVerifyApi.class, (api, c) -> api.verifyInApp(body, c)));
        server.registerPurchase("token-1");
        ResponseVerifyInApp accepted = data(TestBackend.call(IapVerifyApi.class, (api, c) -> api.verifyInApp(body, c)));
        // isSuccess is 0 before registration and 1 after.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(refused.isSuccess(), accepted.isSuccess()));
    }

    @Test
    public void feedbackPostIsStored() {
        BackendServer server = TestBackend.server();
        // FeedbackApi is built directly, because commitFeedback returns FeedBackResponse rather
        // than an ApiResult. TestBackend.await returns a plain Object, hence the cast below.
        FeedbackApi api = ApiRequest.INSTANCE.getRetrofitLazy().getValue().create(FeedbackApi.class);
        // One text part and one 3-byte file part.
        List<MultipartBody.Part> parts = Arrays.asList(
                MultipartBody.Part.createFormData("feedbackContent", "the bear page is too small"),
                MultipartBody.Part.createFormData("file", "shot.png", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png"))));
        FeedBackResponse response = (FeedBackResponse) TestBackend.await(c -> api.commitFeedback(parts, c));
        assertEquals("0", response.getCode());
        // Takes the last stored post, so posts left over from other tests do not matter.
        BackendServer.FeedbackPost post = server.getFeedbackPosts().get(server.getFeedbackPosts().size() - 1);
        assertEquals("the bear page is too small", post.getFields().get("feedbackContent"));
        // The second value of each stored file pair is its byte count: 3 for the 3 bytes sent.
        assertEquals(3, (int) post.getFiles().get(0).getSecond());
    }
}
