/*
 * A RemoteStub function that returns up to the ten newest entries of ProcessCounter's record list
 * as an int array, oldest first. All of its arguments are ignored. The copy is made while holding
 * the counter's monitor.
 */
package com.zennomex.cleanmaster;

import android.content.Context;

import java.util.List;

/**
 * RemoteStub 函数：返回最近最多 10 条记录。
 */
public final class RecentIdsFunction extends RemoteStub.RemoteStubImpl {

    @Override
    public Object invoke(int who, long code, String data, Object extra) throws Throwable {
        Context context = ContextHolder.instance.context;
        int[] result;
        ProcessCounter counter = ProcessCounter.getInstance(context);
        synchronized (counter) {
            // An empty list yields an empty array; a single record is copied directly, outside the
            // try.
            int count = counter.records.size();
            if (count <= 0) {
                result = new int[0];
            } else if (count == 1) {
                result = new int[]{counter.records.get(0)};
            } else {
                List<Integer> list = counter.records;
                // 取最近的最多10个记录
                int fromIndex = count - 10;
                // With 25 records, fromIndex is 15 and indices 15 to 24 are returned; with 7
                // records, -3 is raised to 0 and all 7 are returned.
                if (fromIndex <= 0) {
                    fromIndex = 0;
                }
                // Any failure while copying, such as unboxing a null entry, is caught and gives an
                // empty array.
                try {
                    List<Integer> sub = list.subList(fromIndex, count);
                    result = new int[sub.size()];
                    for (int i = 0; i < sub.size(); i++) {
                        result[i] = sub.get(i);
                    }
                } catch (Throwable ignored) {
                    result = new int[0];
                }
            }
        }
        return result;
    }
}
