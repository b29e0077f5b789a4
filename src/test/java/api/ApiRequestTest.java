/*
 * Checks how ApiRequest's envelope turns server replies into ApiResult subtypes. An accepted reply
 * gives an OkResult with its data, page info and timestamp; a business code gives a BizError with
 * its code and message; a stopped server gives a NetworkError. Most calls go through
 * TestBackend.call against the test server. One test parses envelopes directly with the app's
 * Moshi instance, to check how codes are read and how the region is recorded.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.json.JsonMapper;
import app.network.DrawingApi;
import app.time.TimeProvider;

import com.lornefen.kids.coloring.common.http.ResponsePageInfo;
import com.lornefen.kids.coloring.module.billing.http.ResponseVerifyInApp;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestBackend;

import state.RegionStore;

/** The envelope through ApiRequest against the replacement backend: ok, business error, network error. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * A shared JSON body builder. BackendEndpointsTest imports it statically.
     */
    static RequestBody json(String text) {
        return RequestBody.create(text, MediaType.get("application/json; charset=utf-8"));
    }

    private ApiResult<ColoringEntity> detail(String uid) {
        return TestBackend.call(DrawingApi.class, (api, c) -> api.fetchDrawingDetail(json("{\"drawingUid\":\"" + uid + "\"}"), c));
    }

    @Test
    public void envelopeGivesOkResultWithPayloadAndServerClock() {
        // The cast itself fails the test if the reply is not an OkResult.
        OkResult<ColoringEntity> result = (OkResult<ColoringEntity>) detail("pic_01");
        ColoringEntity entity = result.getData();
        assertEquals("pic_01", entity.getColoringId());
        // The zip URL is built from the server's base URL, so the expected value is derived from
        // it rather than fixed.
        assertEquals(TestBackend.server().getBaseUrl() + "res/pic_01.zip", entity.getZipFile());
        assertEquals(false, entity.getZipEncrypt());
        assertEquals(new ResponsePageInfo(), result.getPageInfo());
        // The reply's timestamp is the value that TimeProvider.serverTime now holds.
        assertEquals(result.getTimestamp(), TimeProvider.serverTime.get());
    }

    @Test
    public void businessCodeGivesBizErrorAndNoData() {
        ApiResult<ColoringEntity> result = detail("no_such_picture");
        // BizError compares by value. For any result that is not OK, dataOrNull gives null.
        assertEquals(new BizError<>(404, "no such item"), result);
        assertNull(ApiResultKt.dataOrNull(result));
    }

    @Test
    public void envelopeCodeRulesAndRegion() throws Exception {
        JsonAdapter<ApiResult<ResponseVerifyInApp>> adapter = JsonMapper.moshi()
                .adapter(Types.newParameterizedType(ApiResult.class, ResponseVerifyInApp.class));
        // The code arrives as the string "200" and is read as success. As a side effect,
        // regionCode is stored in RegionStore.
        ApiResult<ResponseVerifyInApp> ok = adapter.fromJson("{\"code\":\"200\",\"regionCode\":\"US\",\"data\":{\"isVip\":true}}");
        assertTrue(ApiResultKt.dataOrNull(ok).isVip());
        assertEquals("US", RegionStore.regionCode);
        // A missing code becomes -1, and a missing or null msg becomes "N/A".
        assertEquals(new BizError<>(-1, "N/A"), adapter.fromJson("{\"data\":{}}"));
        assertEquals(new BizError<>(500, "N/A"), adapter.fromJson("{\"code\":\"500\",\"msg\":null}"));
    }

    @Test
    public void stoppedServerGivesNetworkError() {
        TestBackend.whileStopped(() -> assertTrue(detail("pic_01") instanceof NetworkError));
        // After whileStopped the next call succeeds again, so the stopped state does not carry
        // over.
        assertTrue(detail("pic_01") instanceof OkResult);
    }
}
