/*
 * ObjectFactory that returns a new, empty, insertion-ordered LinkedHashMap on each create call;
 * the registry passed to the constructor is not stored.
 */
package com.zennomex.cleanmaster;

import java.util.LinkedHashMap;

/**
 * 描述: 创建 LinkedHashMap 实例
 */
public class LinkedMapFactory implements ObjectFactory {

    public LinkedMapFactory(ConstructorRegistry utils) {
    }

    @Override
    public Object create() {
        return new LinkedHashMap<>();
    }
}
