// Stand-in for the ad-net SDK's network worker (obfuscated bykvm_if122.j): runs each request on the network and
// delivers the answer or the error (the network never answers, so nothing is put in the cache). Br asks it to quit.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s;

public class j extends Thread {
    public final BlockingQueue<s> queue;
    public final a network;
    public final l delivery;
    public volatile boolean Br;

    public j(BlockingQueue<s> queue, a network, f cache, l delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            s request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (Br) {
                    return;
                }
                continue;
            }
            try {
                delivery.pNP(request, network.kRQ(request));
            } catch (IOException e) {
                delivery.kRQ(request, e);
            }
        }
    }
}
