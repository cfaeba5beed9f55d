package com.zennomex.cleanmaster;

/**
 * The feed ad of the junk clean and new result pages, shown like AdLoader.
 */
public class AdLoader2 extends AdLoader {
}
