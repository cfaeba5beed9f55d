package com.zennomex.cleanmaster;

/** The text is not JSON of the asked type (JsonMapper.fromJson). */
public class JsonFormatException extends RuntimeException {
    /**
     * Keeps the underlying parse or cast failure as the cause.
     */
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
