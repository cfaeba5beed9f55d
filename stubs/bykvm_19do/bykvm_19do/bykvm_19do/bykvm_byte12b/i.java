// Stand-in for the ad-net SDK's app info (obfuscated bykvm_byte12b.i): the package name of the SDK's context.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.a;

public class i {
    public static String CGN() {
        return a.tO().getPackageName();
    }
}
