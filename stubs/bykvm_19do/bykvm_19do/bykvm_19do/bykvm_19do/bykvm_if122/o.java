// Stand-in for the ad-net SDK's request queue (obfuscated bykvm_if122.o): requests go to the cache dispatcher's
// queue, misses on to the network workers' queue.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s;

public class o {
    public final BlockingQueue<s> ILp = new LinkedBlockingQueue<>(); // cache queue
    public final BlockingQueue<s> S17 = new LinkedBlockingQueue<>(); // network queue
    public final f Br;   // cache
    public final a u6p;  // network
    public final l tO;   // delivery
    public final j[] bX5 = new j[4];
    public d CGN;

    public o(f cache, a network) {
        this.Br = cache;
        this.u6p = network;
        this.tO = network.pNP;
    }

    public s add(s request) {
        ILp.add(request);
        return request;
    }
}
