/*
 * Base activity whose onCreate runs ActivityHelper.setup before the superclass onCreate, so every
 * subclass gets that setup before creation continues.
 */
package com.cyroro.wdqcz.business.market.open;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityHelper;

public class MarketBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
    }
}
