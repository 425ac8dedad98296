/*
 * Stand-in for com.hss01248.dialog.interfaces.MyDialogListener (DialogUtil by hss01248), written
 * from the app's calls: subclassed with onFirst() and onSecond().
 */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();
}
