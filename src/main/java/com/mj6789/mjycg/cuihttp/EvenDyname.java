/*
 * Immutable wrapper: the VideoActionBean is set once in the constructor and read back through the
 * getter without copying.
 */
package com.mj6789.mjycg.cuihttp;

/**
 * EventBus event carrying a VideoActionBean to the order lists.
 */
public class EvenDyname {
    private final VideoActionBean videoActionBean;

    public EvenDyname(VideoActionBean videoActionBean) {
        this.videoActionBean = videoActionBean;
    }

    public VideoActionBean getVideoActionBean() {
        return videoActionBean;
    }
}
