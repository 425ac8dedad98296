/*
 * Base activity that makes the app-wide GlobalBeans ready in onCreate and keeps it and its event
 * center in fields for subclasses.
 */
package com.mj6789.mjycg.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.mj6789.mjycg.GlobalBeans;
import com.mj6789.mjycg.biz.EventCenter;

/**
 * Base of the app's activities: the shared GlobalBeans and its event center are ready after onCreate.
 */
public class BaseFragAct extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;
    protected GlobalBeans beans;
    protected EventCenter eventCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getSelf(), which reads what this call sets up. Subclasses may use beans
        // and eventCenter only after calling super.onCreate.
        GlobalBeans.initForMainUI(getApplication());
        beans = GlobalBeans.getSelf();
        eventCenter = beans.eventCenter;
    }
}
