package com.zennomex.cleanmaster;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The older page base, without the layout hooks of BaseActivity.
 */
public class LegacyBaseActivity extends AppCompatActivity {
}
