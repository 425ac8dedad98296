/*
 * Hosted screens implement this to supply the text of a right title-bar button and handle its
 * clicks.
 */
package com.mj6789.mjycg.actlink;

import android.view.View;

/** A screen hosted by NaviActivity that wants a text button on the right of the title bar. */
public interface NaviRightListener {
    String rightText();

    void onRightClicked(View v);
}
