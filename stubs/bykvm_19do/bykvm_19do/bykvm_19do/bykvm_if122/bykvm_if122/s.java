// Stand-in for the ad-net SDK's request (obfuscated bykvm_if122.bykvm_if122.s): its url, its query and the
// listener its answer goes to.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.k;

public class s {
    public interface Listener {
        void onResponse(k response);

        void onError(Exception error);
    }

    public final String url;
    public final String query;
    public final Listener listener;

    public s(String url, String query, Listener listener) {
        this.url = url;
        this.query = query;
        this.listener = listener;
    }

    public String Hb6() {
        return url;
    }

    public String bX5() {
        return query;
    }
}
