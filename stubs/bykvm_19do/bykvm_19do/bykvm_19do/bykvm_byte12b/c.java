// Stand-in for the ad-net SDK's activity helper (obfuscated bykvm_byte12b.c): its start-activity callback.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b;

public class c {
    public interface a {
        void startActivitySuccess();

        void startActivityFail(Throwable throwable);
    }
}
