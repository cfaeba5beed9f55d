/*
 * Screen that inherits all behaviour from LegacyBaseActivity and adds nothing.
 */
package com.zennomex.cleanmaster.test;

import com.zennomex.cleanmaster.LegacyBaseActivity;

public class TestActivity extends LegacyBaseActivity {
}
