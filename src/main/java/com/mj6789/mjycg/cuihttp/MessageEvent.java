/*
 * Immutable: the type and twelve keyword slots are fixed by a constructor that takes all thirteen
 * arguments in order. A sender must therefore fill the slots its type does not use with some
 * value, such as null. Receivers check getMessageType and read only the slots that type defines;
 * for type 2, for example, getKeyWord1 to getKeyWord3 give the time range and the keywords.
 */
package com.mj6789.mjycg.cuihttp;

/**
 * EventBus event between screens. messageType 1 reloads member info, 2 reloads the order lists
 * (keyWord1..3 = begin time, end time, keywords), 6 tells that a comment was edited.
 */
public class MessageEvent {
    private final int messageType;
    private final String keyWord1;
    private final String keyWord2;
    private final String keyWord3;
    private final String keyWord4;
    private final String keyWord5;
    private final String keyWord6;
    private final String keyWord7;
    private final String keyWord8;
    private final String keyWord9;
    private final String keyWord10;
    private final String keyWord11;
    private final String keyWord12;

    public MessageEvent(int messageType, String keyWord1, String keyWord2, String keyWord3,
                        String keyWord4, String keyWord5, String keyWord6, String keyWord7,
                        String keyWord8, String keyWord9, String keyWord10, String keyWord11,
                        String keyWord12) {
        this.messageType = messageType;
        this.keyWord1 = keyWord1;
        this.keyWord2 = keyWord2;
        this.keyWord3 = keyWord3;
        this.keyWord4 = keyWord4;
        this.keyWord5 = keyWord5;
        this.keyWord6 = keyWord6;
        this.keyWord7 = keyWord7;
        this.keyWord8 = keyWord8;
        this.keyWord9 = keyWord9;
        this.keyWord10 = keyWord10;
        this.keyWord11 = keyWord11;
        this.keyWord12 = keyWord12;
    }

    /**
     * A primitive int, so receivers can compare it with == or switch on it without a null check.
     */
    public int getMessageType() {
        return messageType;
    }

    public String getKeyWord1() {
        return keyWord1;
    }

    public String getKeyWord2() {
        return keyWord2;
    }

    public String getKeyWord3() {
        return keyWord3;
    }
}
