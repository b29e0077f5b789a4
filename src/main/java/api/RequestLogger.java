package api;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Hooks for an OkHttp request's start, its failure, and its response details including duration
 * and headers.
 */
public interface RequestLogger {
    void onRequestStarted(Request request);

    void onRequestFailed(Request request, String string);

    void onRequestSucceeded(long duration, boolean isJson, int code, String msg, List<String> headers, String mimeType, String body);

    void onResponseReceived(long duration, boolean isJson, int code, String msg, MediaType mime, String response, List<String> headers, String url, String host);
}
