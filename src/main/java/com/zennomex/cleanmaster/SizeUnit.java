package com.zennomex.cleanmaster;

public enum SizeUnit {
    B, KB, MB, GB
}
