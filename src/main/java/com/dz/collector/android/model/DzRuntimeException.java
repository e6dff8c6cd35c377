/*
 * Unchecked failure of the collector: a bad configuration, or a parse error wrapped where only
 * IOException may be thrown.
 */
package com.dz.collector.android.model;

public class DzRuntimeException extends RuntimeException {

    public DzRuntimeException(String message) {
        super(message);
    }

    public DzRuntimeException(Throwable cause) {
        super(cause);
    }
}
