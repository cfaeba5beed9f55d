// Stand-in for the ad-net SDK's cache dispatcher (obfuscated bykvm_if122.d): answers a request from an unexpired
// cache entry, else passes it to the network queue. Br asks it to quit.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import java.util.concurrent.BlockingQueue;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a.a;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s;

public class d extends Thread {
    public final BlockingQueue<s> cacheQueue;
    public final BlockingQueue<s> networkQueue;
    public final f cache;
    public final l delivery;
    public volatile boolean Br;

    public d(BlockingQueue<s> cacheQueue, BlockingQueue<s> networkQueue, f cache, l delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            s request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (Br) {
                    return;
                }
                continue;
            }
            String key = request.bX5() == null ? request.Hb6() : request.Hb6() + "?" + request.bX5();
            a entry = cache.get(key);
            if (entry == null || entry.u6p < System.currentTimeMillis()) {
                networkQueue.add(request);
            } else {
                delivery.pNP(request, new k(entry.kRQ, entry.pNP, entry.bX5, 0));
            }
        }
    }
}
