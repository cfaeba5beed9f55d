// Stand-in for the ad-net SDK's cache depend (obfuscated bykvm_try19.a): the type of SdkUtils.cacheDepend.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

public interface a {
}
