/*
 * Declares no methods; implementing it adds no behavior to a class.
 */
package com.zennomex.cleanmaster;

public interface MarkerInterface {
}
