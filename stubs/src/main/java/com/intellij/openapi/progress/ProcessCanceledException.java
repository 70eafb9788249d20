// Stand-in for the host IDE platform's ProcessCanceledException: a cancelled operation.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
    public ProcessCanceledException() {
    }

    public ProcessCanceledException(Throwable cause) {
        super(cause);
    }
}
