/*
 * Stand-in for com.yzq.zxinglibrary.bean.ZxingConfig (yzq zxing library), written from the app's
 * calls: a Serializable bean passed under "zxingConfig", with the setters the app uses.
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Setters only in this stub; the library's ZxingConfig also has getters for these flags.
 */
public class ZxingConfig implements Serializable {
    private boolean showbottomLayout = true;
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showAlbum = true;
    private boolean showFlashLight = true;

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }
}
