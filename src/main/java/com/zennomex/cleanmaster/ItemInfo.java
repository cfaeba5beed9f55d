/*
 * Plain mutable holder pairing a count with a text label.
 */
package com.zennomex.cleanmaster;

public class ItemInfo {
    public int count;
    public String label;
}
