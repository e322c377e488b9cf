/*
 * Represents a failed server call as an unchecked exception classed by Kind. The from method sorts
 * any Rx error: an existing RetrofitException passes through, a Retrofit HTTP error becomes HTTP,
 * an IO failure becomes NETWORK, and anything else becomes UNEXPECTED. The constructor reads and
 * parses the error body at once, so later getters share that parsed model. getCode,
 * isTokenExpired, isRetryable and notifyUnauthorized all derive from the stored response and kind.
 */
package co.classplus.app.data.network.retrofit;

import java.io.IOException;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.Gson;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/** A failed server call: HTTP error (with its code and error body), network failure or other. */
public class RetrofitException extends RuntimeException {

    public enum Kind { NETWORK, HTTP, UNEXPECTED }

    /** Where a 401 is reported; the app sets it to sign the user out. */
    public static volatile Runnable unauthorizedHandler;

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final BaseResponseModel errorResponse;

    /**
     * The error body is parsed here, once, and the message and body getters only read the stored
     * result.
     */
    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable cause) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.errorResponse = parseErrorBody(response);
    }

    /**
     * The message joins status and reason, so a 404 with reason "Not Found" gives "404 Not Found".
     * No cause is attached.
     */
    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        return new RetrofitException(response.code() + " " + response.message(), url, response, Kind.HTTP, null);
    }

    public static RetrofitException create(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    public static RetrofitException fromResponse(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    /**
     * The IOException is kept as the cause. url and response stay null, so getCode returns 0 and
     * no error body is parsed.
     */
    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    /** Wraps any error of an Rx call. */
    public static RetrofitException from(Throwable t) {
        // Returning an existing instance as it is prevents a second conversion from wrapping it
        // again.
        if (t instanceof RetrofitException) return (RetrofitException) t;
        if (t instanceof HttpException) {
            Response<?> r = ((HttpException) t).response();
            // The URL is read from the raw OkHttp request that produced the response.
            return httpError(r == null ? null : r.raw().request().url().toString(), r, null);
        }
        // Connection, lookup and timeout failures are IOExceptions and end up as NETWORK.
        if (t instanceof IOException) return networkError((IOException) t);
        return unexpectedError(t);
    }

    private static BaseResponseModel parseErrorBody(Response<?> response) {
        // With no response, as for network or unexpected errors, or no error body, there is no
        // parsed model.
        if (response == null || response.errorBody() == null) return null;
        try {
            String body = response.errorBody().string();
            // An empty body also yields null. Any read or JSON failure is caught below, so a bad
            // body does not stop construction.
            return body.isEmpty() ? null : new Gson().fromJson(body, BaseResponseModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUrl() { return url; }

    public Kind getKind() { return kind; }

    /** HTTP status code; 0 when the call did not reach the server. */
    public int getCode() { return response == null ? 0 : response.code(); }

    public int code() { return getCode(); }

    public boolean hasErrorBody() { return errorResponse != null; }

    public BaseResponseModel getErrorResponse() { return errorResponse; }

    public BaseResponseModel getResponse() { return errorResponse; }

    /** The server's message, else the exception's own. */
    public String getErrorMessage() {
        // Otherwise this falls back to the exception message, for example "500 Internal Server
        // Error" for an HTTP error whose body carries no message.
        if (errorResponse != null && errorResponse.getMessage() != null) return errorResponse.getMessage();
        return getMessage();
    }

    public String errorMessage() { return getErrorMessage(); }

    /**
     * A network error has code 0, so only an actual 401 response counts.
     */
    public boolean isTokenExpired() { return getCode() == 401; }

    /** Network failures and server-side (5xx) errors may succeed when tried again. */
    public boolean isRetryable() { return kind == Kind.NETWORK || getCode() >= 500; }

    public void notifyUnauthorized() {
        // Copying the volatile field to a local means the null check and the run use the same
        // handler even if it is replaced in between.
        Runnable handler = unauthorizedHandler;
        // Does nothing unless a handler is set and the status is 401.
        if (handler != null && isTokenExpired()) handler.run();
    }
}
