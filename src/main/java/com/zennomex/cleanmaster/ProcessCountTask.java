/*
 * Remote call handler that ignores its arguments, counts on the main process's counter while
 * holding its lock, and returns the result wrapped as a transaction code.
 */
package com.zennomex.cleanmaster;

import java.util.Objects;

/**
 * Process Count
 */
public final class ProcessCountTask extends RemoteStub.RemoteStubImpl {

    @Override
    public Object invoke(int who, long code, String data, Object extra) throws Throwable {
        ProcessCounter counter = ProcessCounter.getInstance(ProcessConstants.Names.MAIN_PROCESS);
        // A missing counter throws here, outside the try, so it reaches the caller instead of
        // becoming -1.
        Objects.requireNonNull(counter);
        int result;
        try {
            synchronized (counter) {
                result = counter.count();
            }
        } catch (Exception e) {
            result = -1;
        }

        return EventParams.getTransactionCode("", result);
    }

}
