/*
 * Activity that hosts any fragment named in its Intent under a shared title bar. intentFor stores
 * the fragment's class name and arguments; onCreate creates that fragment once and fills the title
 * and right-hand control from the interfaces it implements. Host methods let the screen hide or
 * recolour the bar, or close the activity. Activity results are passed down to the hosted
 * fragment.
 */
package com.mj6789.mjycg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.actlink.NaviRightListener;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * Hosts one screen (a fragment) under a title bar with a back button, the screen's title and an optional
 * right text or image. Results of activities started from here are handed on to the screen.
 */
public class NaviActivity extends BaseFragAct {
    /**
     * The class name is stored, not the class, so the fragment can be created again by name.
     */
    private static final String EXTRA_FRAGMENT = "navi_fragment";
    private static final String EXTRA_ARGS = "navi_args";

    /** A screen that wants an image (its rightImg()) on the right of the title bar. */
    public interface NaviRigthImageListener {
        void onRightClicked(View v);
    }

    public ImageView navi_left;
    public TextView titleTv;
    public TextView right;
    private View naviBar;
    private Fragment fragment;

    /**
     * Null args are left out of the Intent, and the fragment then gets null arguments.
     */
    public static Intent intentFor(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(context, NaviActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragment.getName());
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        naviBar = findViewById(R.id.navi_bar);
        navi_left = findViewById(R.id.navi_left);
        titleTv = findViewById(R.id.navi_title_tv);
        right = findViewById(R.id.navi_right);
        navi_left.setOnClickListener(v -> onBackPressed());

        // After a recreation the fragment manager has already restored the screen, so a new one is
        // made only when none is found.
        fragment = getSupportFragmentManager().findFragmentById(R.id.navi_content);
        if (fragment == null) {
            // Created by class name through the FragmentFactory, so the class needs a public
            // no-argument constructor.
            fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().replace(R.id.navi_content, fragment).commit();
        }
        // Screens that are not TitleFragments leave the title text as the layout sets it.
        if (fragment instanceof TitleFragment) {
            titleTv.setText(((TitleFragment) fragment).getTitleName());
        }
        // A text listener wins over an image listener; with neither, the right control keeps its
        // default from the layout.
        if (fragment instanceof NaviRightListener) {
            NaviRightListener listener = (NaviRightListener) fragment;
            right.setText(listener.rightText());
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener::onRightClicked);
        } else if (fragment instanceof NaviRigthImageListener) {
            // A screen implementing NaviRigthImageListener must also be a TitleFragment, because
            // rightImg() is read through that cast.
            right.setCompoundDrawablesWithIntrinsicBounds(0, 0, ((TitleFragment) fragment).rightImg(), 0);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(((NaviRigthImageListener) fragment)::onRightClicked);
        }
    }

    public void hindNaviBar() {
        naviBar.setVisibility(View.GONE);
    }

    public void setNaviColor(int colorRes) {
        naviBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void finishSelf() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes from 0x10000 up belong to the activity-result registry, which delivers them to
        // the fragment that asked; the screen's own codes (started through this activity) are handed on.
        if (fragment != null && requestCode < 0x10000) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
