/*
 * Empty interface with no members; it imposes nothing on implementers.
 */
package com.zennomex.cleanmaster;

public interface Callback {
}
