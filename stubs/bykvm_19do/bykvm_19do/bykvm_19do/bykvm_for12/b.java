// Stand-in for the ad-net SDK's test helper (obfuscated bykvm_for12.b): the app id its test mode checks and the
// any-door id that test mode adds to urls.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12;

public class b {
    public static final b I37 = new b();

    public String S17;       // app id
    public String anyDoorId;

    public String kRQ() {
        return anyDoorId;
    }
}
