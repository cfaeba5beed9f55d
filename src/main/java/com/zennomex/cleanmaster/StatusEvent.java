package com.zennomex.cleanmaster;

/**
 * Battery status: its temperature in degrees Celsius and a count shown by the cool-down page.
 */
public class StatusEvent {
    public int temperature;
    public int count;
}
