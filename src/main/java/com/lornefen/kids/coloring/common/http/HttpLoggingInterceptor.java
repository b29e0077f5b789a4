/*
 * Logs each OkHttp call through a RequestLogger. The request is reported before it is sent, the
 * call proceeds and is timed, and the response is reported afterwards. intercept uses isText to
 * choose between the logger's plain methods and its body-carrying methods, for both requests and
 * responses. Request bodies are rendered by requestBodyToString, which URL-decodes and
 * pretty-prints them. Response bodies are read from a copy of the buffered bytes and turned into
 * text by decodeBody, which inflates gzip or zlib payloads using a charset name from charsetName.
 * Read and decompression errors caught in these helpers become a small JSON-style error string.
 */
package com.lornefen.kids.coloring.common.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

import kotlin.jvm.internal.Intrinsics;

import api.RequestLogger;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.JsonUtils;

import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * OkHttp interceptor that reports every call to logger. It logs the request first, then the
 * status, headers, timing and, where the content type passes isText, the decoded body. The response
 * object is returned unchanged.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    /**
     * Receives every request and response report made by intercept; it is public and intercept
     * does not check it for null.
     */
    public RequestLogger logger;

    // The int argument is accepted but not used.
    public HttpLoggingInterceptor(RequestLogger loggerInfo, int flags) {
        this.logger = loggerInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request;
        String errMsg;
        // Three branches follow: a request body that passes isText, a body that does not, and no
        // body. The last two behave alike, and all three time the call and log the response the
        // same way.
        Intrinsics.checkNotNullParameter(chain, "chain");
        String bodyDesc = "";
        Request request2 = chain.request();
        if (request2.body() != null) {
            RequestBody body = request2.body();
            Intrinsics.checkNotNull(body);
            // Only bodies whose content type passes isText are rendered as text; other bodies fall
            // back to logRequest, like requests without a body.
            if (isText(body.contentType())) {
                // requestBodyToString writes the body into its own Buffer, so the body is rendered
                // and logged before the call is sent.
                logger.logRequestBody(request2, requestBodyToString(request2));
                // Only chain.proceed is inside the measured span; the request logging above is not
                // counted.
                long startNs = System.nanoTime();
                try {
                    request = request2;
                    response = chain.proceed(request);
                } catch (Exception e) {
                    // A failed call is reported through Timber and rethrown, so the logger gets
                    // the request entry but no response entry for it.
                    Timber.d("Http Error: {" + e + '}', new Object[0]);
                    throw e;
                }
                // Worked: 250,000,000 ns elapsed becomes 250 ms; the conversion truncates, so
                // 999,999 ns reports 0 ms.
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

                ResponseBody responseBody = response.body();
                if (responseBody == null || !isText(responseBody.contentType())) {
                    bodyDesc = null;
                } else {
                    try {
                        Response newResponse = response.newBuilder().build();
                        ResponseBody newBody = newResponse.body();
                        Intrinsics.checkNotNull(newBody);
                        BufferedSource source = newBody.source();
                        // request(Long.MAX_VALUE) pulls the whole body into the source's buffer
                        // and returns false at end of stream instead of failing. decodeBody
                        // consumes a clone of that buffer, so the buffered bytes stay unread for
                        // whoever consumes the response.
                        source.request(Long.MAX_VALUE);
                        // The Content-Encoding header selects the decoder; a missing header makes
                        // decodeBody read the bytes as plain text.
                        bodyDesc = decodeBody(newBody, response.headers().get("Content-Encoding"),
                                source.buffer().clone());
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        // A read failure is logged as a one-field object holding the exception
                        // message, e.g. {"error": "timeout"}, and the response is still returned.
                        bodyDesc = "{\"error\": \"" + e2.getMessage() + "\"}";
                    }
                }
                List<String> encodedPathSegments = request.url().encodedPathSegments();
                String headers = response.headers().toString();
                int code = response.code();
                boolean isSuccessful2 = response.isSuccessful();
                String message = response.message();
                // Path segments come from the request this interceptor sent, while the logged URL
                // comes from the request attached to the response.
                Request request3 = response.request();
                String url2 = request3.url().toString();
                // This repeats the isText test from above, so a text body always goes to
                // logResponseBody, and a missing or non-text body goes to logResponse with no
                // content.
                if (responseBody == null || !isText(responseBody.contentType())) {
                    logger.logResponse(tookMs, isSuccessful2, code, headers, encodedPathSegments, message, url2);
                } else {
                    logger.logResponseBody(tookMs, isSuccessful2, code, headers, responseBody.contentType(), bodyDesc,
                            encodedPathSegments, message, url2);
                }
            } else {
                // A request body that fails isText is logged without its content, the same as a
                // request with no body.
                logger.logRequest(request2);
                long startNs = System.nanoTime();
                try {
                    request = request2;
                    response = chain.proceed(request);
                } catch (Exception e3) {
                    Timber.d("Http Error: {" + e3 + '}', new Object[0]);
                    throw e3;
                }
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

                ResponseBody responseBody = response.body();
                if (responseBody == null || !isText(responseBody.contentType())) {
                    bodyDesc = null;
                } else {
                    try {
                        Response newResponse = response.newBuilder().build();
                        ResponseBody newBody = newResponse.body();
                        Intrinsics.checkNotNull(newBody);
                        BufferedSource source = newBody.source();
                        source.request(Long.MAX_VALUE);
                        bodyDesc = decodeBody(newBody, response.headers().get("Content-Encoding"),
                                source.buffer().clone());
                    } catch (IOException e4) {
                        e4.printStackTrace();
                        bodyDesc = "{\"error\": \"" + e4.getMessage() + "\"}";
                    }
                }
                List<String> encodedPathSegments = request.url().encodedPathSegments();
                String headers = response.headers().toString();
                int code = response.code();
                boolean isSuccessful2 = response.isSuccessful();
                String message = response.message();
                Request request3 = response.request();
                String url2 = request3.url().toString();
                if (responseBody == null || !isText(responseBody.contentType())) {
                    logger.logResponse(tookMs, isSuccessful2, code, headers, encodedPathSegments, message, url2);
                } else {
                    logger.logResponseBody(tookMs, isSuccessful2, code, headers, responseBody.contentType(), bodyDesc,
                            encodedPathSegments, message, url2);
                }
            }
        } else {
            logger.logRequest(request2);
            long startNs = System.nanoTime();
            try {
                response = chain.proceed(request2);
            } catch (Exception e5) {
                Timber.d("Http Error: {" + e5 + '}', new Object[0]);
                throw e5;
            }
            // The timing and response handling match the branches above; errMsg holds the rendered
            // response body unless reading it throws.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            if (responseBody == null || !isText(responseBody.contentType())) {
                errMsg = null;
            } else {
                try {
                    Response newResponse = response.newBuilder().build();
                    ResponseBody newBody = newResponse.body();
                    Intrinsics.checkNotNull(newBody);
                    BufferedSource source = newBody.source();
                    source.request(Long.MAX_VALUE);
                    errMsg = decodeBody(newBody, response.headers().get("Content-Encoding"), source.buffer().clone());
                } catch (IOException e6) {
                    e6.printStackTrace();
                    errMsg = "{\"error\": \"" + e6.getMessage() + "\"}";
                }
            }
            List<String> segments = request2.url().encodedPathSegments();
            String headers = response.headers().toString();
            int code = response.code();
            boolean isSuccessful3 = response.isSuccessful();
            String message = response.message();
            Request request4 = response.request();
            String url3 = request4.url().toString();
            if (responseBody == null || !isText(responseBody.contentType())) {
                logger.logResponse(tookMs, isSuccessful3, code, headers, segments, message, url3);
            } else {
                logger.logResponseBody(tookMs, isSuccessful3, code, headers, responseBody.contentType(), errMsg,
                        segments, message, url3);
            }
        }
        return response;
    }

    /**
     * Returns the request body as text. The body is written into a fresh Buffer and decoded with
     * the content type's charset, or UTF-8. It is URL-decoded when it looks percent-encoded, then
     * passed through JsonUtils.formatJson. A missing body gives the empty string without
     * formatting, and an IOException from writeTo gives a JSON-style error string.
     */
    private final String requestBodyToString(Request request) {
        String path;
        Intrinsics.checkNotNullParameter(request, "request");
        try {
            RequestBody build = request.newBuilder().build().body();
            if (build == null) {
                path = "";
            } else {
                Buffer buffer = new Buffer();
                build.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = build.contentType();
                if (contentType != null) {
                    // charset(default) returns the content type's charset parameter or the default
                    // passed in, so UTF-8 applies when none is declared.
                    Charset charset2 = contentType.charset(charset);
                    if (charset2 != null) {
                        charset = charset2;
                    }
                }
                Intrinsics.checkNotNull(charset);
                String json = buffer.readString(charset);
                // The first '%' with two characters after it decides: URL-encoded if both are hex digits.
                boolean urlEncoded = false;
                for (int i = 0; i < json.length(); i++) {
                    // Worked: for "a=%7B%7D" the '%' at index 2 is followed by '7' and 'B', both
                    // hex, so the text decodes to "a={}". For "50% off" the '%' is followed by a
                    // space, so the text stays raw. A '%' in the last two positions is passed over
                    // without deciding.
                    if (json.charAt(i) != '%' || i + 2 >= json.length()) {
                        continue;
                    }
                    urlEncoded = Character.digit(json.charAt(i + 1), 16) != -1
                            && Character.digit(json.charAt(i + 2), 16) != -1;
                    break;
                }
                if (urlEncoded) {
                    try {
                        // URLDecoder also turns '+' into a space, and it throws
                        // IllegalArgumentException on a malformed escape later in the text, such
                        // as "%zz". In that case the raw text is kept.
                        String decode = URLDecoder.decode(json, charsetName(charset));
                        Intrinsics.checkNotNullExpressionValue(decode, "decode(json, convertCharset(charset))");
                        path = decode;
                    } catch (IllegalArgumentException e) {
                        path = json;
                    }
                } else {
                    path = json;
                }
                // Formatting is applied to every rendered body, whether or not the text is JSON.
                path = JsonUtils.formatJson(path);
            }
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * Turns buffered response bytes into text. str is the Content-Encoding value and is compared
     * with "gzip" and "zlib" ignoring case; any other value, or null, decodes the buffer directly.
     * The buffer is consumed, which is why intercept passes a clone.
     */
    public final String decodeBody(ResponseBody body, String str, Buffer buffer) {
        String str2;
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            Charset charset2 = contentType.charset(charset);
            if (charset2 != null) {
                charset = charset2;
            }
        }
        String result = null;
        // Kotlin's equals with ignoreCase true accepts a null argument, so a missing header simply
        // skips both decompression branches.
        if (StringsKt.equals("gzip", str, true)) {
            byte[] bytes = buffer.readByteArray();
            String charsetName = charsetName(charset);
            ByteArrayInputStream byteArrayInputStream = null;
            GZIPInputStream gzipInputStream = null;
            try {
                try {
                    byteArrayInputStream = new ByteArrayInputStream(bytes);
                    // GZIPInputStream rejects a buffer size of zero, hence max(..., 1). An empty
                    // body then fails while the gzip header is read and takes the IOException path
                    // below.
                    gzipInputStream = new GZIPInputStream(byteArrayInputStream, Math.max(bytes.length, 1));
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The read buffer is as long as the compressed input; the loop appends each
                    // chunk until read returns -1.
                    byte[] buf = new byte[bytes.length];
                    while (true) {
                        int n = gzipInputStream.read(buf);
                        if (n == -1) {
                            break;
                        } else {
                            out.write(buf, 0, n);
                        }
                    }
                    // An unknown charset name makes toString throw UnsupportedEncodingException,
                    // an IOException, which the catch below turns into the error string.
                    result = out.toString(charsetName);
                } catch (IOException e) {
                    e.printStackTrace();
                    result = "{\"error\": \"" + e.getMessage() + "\"}";
                }
            } catch (Throwable th) {
                CloseUtils.closeIOQuietly(gzipInputStream);
                CloseUtils.closeIOQuietly(byteArrayInputStream);
                throw th;
            }
            CloseUtils.closeIOQuietly(gzipInputStream);
            CloseUtils.closeIOQuietly(byteArrayInputStream);
            // str2 serves only as the message for the not-null check at the end.
            str2 = "{\n                //\u89e3\u538b\n \u2026          )\n            }";
        } else {
            if (!StringsKt.equals("zlib", str, true)) {
                Intrinsics.checkNotNull(charset);
                // For absent or unrecognised encodings, the whole buffer is read as text in the
                // body's charset.
                return buffer.readString(charset);
            }
            byte[] bytes2 = buffer.readByteArray();
            String charsetName2 = charsetName(charset);
            // An Inflater built with default settings expects zlib-wrapped data, with a header and
            // checksum, rather than raw deflate.
            Inflater inflater = new Inflater();
            int length = bytes2.length;
            inflater.setInput(bytes2, 0, length);
            ArrayList arrayList = new ArrayList();
            byte[] inflated = null;
            try {
                // needsInput becomes true once all input is consumed. Each pass inflates into a
                // new chunk as long as the compressed input, and the bytes are boxed into a list,
                // then copied into one array. Empty input needs input at once, so the result is an
                // empty string.
                while (!inflater.needsInput()) {
                    byte[] bArr = new byte[length];
                    int decompress = inflater.inflate(bArr);
                    for (int i2 = 0; i2 < decompress; i2++) {
                        arrayList.add(Byte.valueOf(bArr[i2]));
                    }
                }
                byte[] bArr2 = new byte[arrayList.size()];
                int size = arrayList.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    bArr2[i] = ((Number) arrayList.get(i)).byteValue();
                    i++;
                }
                inflated = bArr2;
            } catch (DataFormatException e2) {
                e2.printStackTrace();
                result = "{\"error\": \"" + e2.getMessage() + "\"}";
            }
            // end() releases the Inflater's native resources; it runs after both the success path
            // and the DataFormatException path.
            inflater.end();
            // Null after DataFormatException, in which case result holds the error text.
            if (inflated != null) {
                try {
                    result = new String(inflated, 0, inflated.length, charsetName2);
                } catch (UnsupportedEncodingException e3) {
                    e3.printStackTrace();
                }
            }
            str2 = "{\n                //cont\u2026          )\n            }";
        }
        // Kotlin's check throws with str2 as its message if result is still null at this point.
        Intrinsics.checkNotNullExpressionValue(result, str2);
        return result;
    }

    /**
     * Gives a charset's name as a string for the decoding APIs above. If the charset's text form
     * contains '[', the method returns what lies between the first '[' and the last character, so
     * "x[UTF-8]" gives "UTF-8". Text without '[', such as "UTF-8", is returned whole, and a null
     * charset gives "null".
     */
    public final String charsetName(Charset charset) {
        String charset2 = String.valueOf(charset);
        if (charset2.indexOf("[") == -1) {
            return charset2;
        }
        String substring = charset2.substring(charset2.indexOf("[") + 1, charset2.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * A body is logged as text when its type is text/* or names json, xml, html or form data in
     * its subtype; a missing type is not text.
     */
    static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        // The subtype is lower-cased before matching, so "vnd.api+JSON" counts as JSON; the type
        // is compared exactly, so only lower-case "text" matches.
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
