/*
 * An unchecked exception carrying an HTTP status. RetrofitHelper.subscribe raises it in place of
 * Retrofit's HttpException, so subscribers can read the code without Retrofit types.
 */
package net.http.error;

/**
 * A reply whose HTTP status is not 2xx; getCode is that status.
 */
public class HttpStatusException extends RuntimeException {
    private final int code;

    public HttpStatusException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
