package api;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Hooks for an OkHttp request, with or without its body, and its response details including
 * duration, headers and, for text, the decoded body.
 */
public interface RequestLogger {
    void logRequest(Request request);

    void logRequestBody(Request request, String body);

    void logResponse(long duration, boolean isSuccessful, int code, String headers, List<String> pathSegments, String msg, String url);

    void logResponseBody(long duration, boolean isSuccessful, int code, String headers, MediaType mime, String body, List<String> pathSegments, String msg, String url);
}
