/*
 * Screen that inherits all behaviour from NewsActivity and adds nothing.
 */
package com.zennomex.cleanmaster.test;

import com.zennomex.cleanmaster.baidu.news.NewsActivity;

public class Test3Activity extends NewsActivity {
}
