/*
 * Moshi factory that decodes server response envelopes into ApiResult values. create() claims only
 * parameterized ApiResult types and builds a ResultJsonAdapter around the next adapter for the
 * payload type. The adapter reads the envelope object key by key. Along the way it writes the
 * region code and server time into global state, decodes the payload from "data" or "dataList",
 * and skips unknown keys. It returns OkResult when code is 0 or 200 and BizError otherwise.
 * Serialization writes nothing.
 */
package api;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lornefen.kids.coloring.common.http.ResponsePageInfo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.json.JsonMapper;

import state.RegionStore;

import app.time.TimeProvider;

import timber.log.Timber;

public final class ResultJsonAdapterFactory implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Returning null lets Moshi try the other factories for non-ApiResult types.
        if (!Intrinsics.areEqual(Types.getRawType(type), ApiResult.class)) {
            return null;
        }
        ParameterizedType parameterizedType;
        if (type instanceof ParameterizedType) {
            parameterizedType = (ParameterizedType) type;
        } else {
            parameterizedType = null;
        }
        Type[] actualTypeArguments;
        Type payloadType;
        // The payload type is the first type argument, so a raw ApiResult gets no adapter from
        // this factory.
        if (parameterizedType != null && (actualTypeArguments = parameterizedType.getActualTypeArguments()) != null) {
            payloadType = ArraysKt.firstOrNull(actualTypeArguments);
        } else {
            payloadType = null;
        }
        if (payloadType == null) {
            return null;
        }

        // Finds the next factory after this one that can handle the payload type.
        Type canonicalType = Util.removeSubtypeWildcard(Util.canonicalize(payloadType));
        // Searching only after this factory keeps the payload lookup from recursing back into it.
        // Fails at adapter creation, not at parse time, when no later factory handles the payload.
        JsonAdapter payloadAdapter = moshi.nextAdapter(this, canonicalType, annotations);
        return new ResultJsonAdapter<>(moshi, payloadType, payloadAdapter, annotations);
    }

    public static final class ResultJsonAdapter<T> extends JsonAdapter<Object> {
        public final Type resultType;
        public final JsonAdapter<ApiResult<T>> payloadAdapter;
        public final Set<? extends Annotation> annotations;
        /**
         * Built once per adapter and reused for every envelope this adapter parses.
         */
        public final JsonAdapter<ResponsePageInfo> pageInfoAdapter;

        public ResultJsonAdapter(Moshi moshi, Type resultType, JsonAdapter<ApiResult<T>> payloadAdapter, Set<? extends Annotation> annotations) {
            this.resultType = resultType;
            this.payloadAdapter = payloadAdapter;
            this.annotations = annotations;
            this.pageInfoAdapter = moshi.adapter(ResponsePageInfo.class, SetsKt.emptySet(), "pageInfo");
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer code = null;
            ResponsePageInfo pageInfo = new ResponsePageInfo();
            long timestamp = 0L;
            Object data = null;
            String msg = null;
            Map metadata = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                skip: {
                    if (name != null) {
                        switch (name) {
                            case "regionCode": {
                                String regionCode = "";
                                try {
                                    regionCode = reader.nextString();
                                } catch (IOException ignored) {
                                }
                                // Only a non-null, non-empty value overwrites the global
                                // RegionStore.regionCode; otherwise the earlier value stays.
                                if (!TextUtils.isEmpty(regionCode)) {
                                    Intrinsics.checkNotNullExpressionValue(regionCode, "regionCode");
                                    Intrinsics.checkNotNullParameter(regionCode, "<set-?>");
                                    RegionStore.regionCode = regionCode;
                                }
                                continue;
                            }
                            case "metadata": {
                                ParameterizedType mapType = Types.newParameterizedType(Map.class, Object.class, Object.class);
                                // Decoded as a generic Map with the global JsonMapper Moshi
                                // instance; a JSON null gives null metadata.
                                metadata = (Map) JsonMapper.moshi().adapter(mapType).fromJson(reader);
                                continue;
                            }
                            case "msg":
                                // Peeking first is needed because nextString would throw on a JSON
                                // null.
                                msg = reader.peek() == JsonReader.Token.NULL ? reader.<String>nextNull() : reader.nextString();
                                continue;
                            case "code": {
                                // nextString also accepts a JSON number, so both 200 and "200" are
                                // parsed as 200; a non-numeric string gives a null code.
                                String codeString = reader.nextString();
                                Intrinsics.checkNotNullExpressionValue(codeString, "reader.nextString()");
                                code = StringsKt.toIntOrNull(codeString);
                                continue;
                            }
                            case "data":
                                // "data" and "dataList" share the payload decoding below; if both
                                // keys appear, the one read last sets data.
                                break;
                            case "timestamp":
                                timestamp = 0L;
                                try {
                                    timestamp = reader.nextLong();
                                } catch (IOException ignored) {
                                }
                                // A non-zero server timestamp is stored together with the device's
                                // elapsedRealtime taken at the same moment; 0 leaves both values
                                // untouched.
                                if (timestamp != 0L) {
                                    TimeProvider timeProvider = TimeProvider.INSTANCE;
                                    TimeProvider.serverTime.set(timestamp);
                                    TimeProvider.localElapsed.set(SystemClock.elapsedRealtime());
                                }
                                continue;
                            case "pageInfo": {
                                ResponsePageInfo parsedPageInfo = pageInfoAdapter.fromJson(reader);
                                // A JSON null pageInfo keeps the default ResponsePageInfo instead
                                // of storing null.
                                if (parsedPageInfo == null) {
                                    continue;
                                }
                                pageInfo = parsedPageInfo;
                                continue;
                            }
                            case "dataList":
                                break;
                            default:
                                // Unknown keys jump past the payload decoding to the skip path at
                                // the end of the loop.
                                break skip;
                        }
                        // "data" and "dataList": prefer a registered factory for the payload type.
                        // The first global factory that accepts the payload type wins, and its
                        // create runs twice: once to test and once to build. Without a match, the
                        // payload adapter from construction is used.
                        Iterator iterator = JsonMapper.adapterFactories.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((JsonAdapter.Factory) found).create(resultType, annotations, JsonMapper.moshi()) == null);
                        JsonAdapter.Factory factory = (JsonAdapter.Factory) found;
                        JsonAdapter adapter;
                        if (factory != null) {
                            adapter = factory.create(resultType, annotations, JsonMapper.moshi());
                        } else {
                            adapter = payloadAdapter;
                        }
                        // Throws if neither a global factory nor the construction-time adapter
                        // provides an adapter.
                        Intrinsics.checkNotNull(adapter);
                        data = adapter.fromJson(reader);
                        continue;
                    }
                }
                // Unknown keys are logged at debug level and their values skipped, so extra
                // envelope fields do not stop parsing.
                String message = "skipValue " + name;
                Object[] args = new Object[0];
                Timber.d(message, args);
                reader.skipValue();
            }
            reader.endObject();
            ApiResult result;
            // Codes 0 and 200 give OkResult, even when data is null. Code 401 with msg "denied"
            // gives BizError(401, "denied"). A missing or non-numeric code with no msg gives
            // BizError(-1, "N/A").
            if ((code == null || code.intValue() != 0) && (code == null || code.intValue() != 200)) {
                int errorCode = code == null ? -1 : code.intValue();
                String errorMsg = msg == null ? "N/A" : msg;
                result = new BizError<>(errorCode, errorMsg);
            } else {
                result = new OkResult<>(data, pageInfo, timestamp, code, msg, metadata);
            }
            return result;
        }

        /**
         * Nothing is written to the writer; the adapter supports reading only.
         */
        @Override
        public void toJson(JsonWriter writer, Object value) {
            Intrinsics.checkNotNullParameter(writer, "writer");
        }
    }
}
