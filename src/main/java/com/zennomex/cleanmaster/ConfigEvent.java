package com.zennomex.cleanmaster;

/**
 * Posted once the app's configuration is ready.
 */
public class ConfigEvent {
}
