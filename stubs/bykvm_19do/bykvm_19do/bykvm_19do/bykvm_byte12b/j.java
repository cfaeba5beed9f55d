// Stand-in for the ad-net SDK's hex helper (obfuscated bykvm_byte12b.j): bytes as lowercase hex.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b;

public class j {
    public static String pNP(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
