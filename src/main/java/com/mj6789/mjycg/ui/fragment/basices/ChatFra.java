package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mj6789.mjycg.ui.fragment.TitleFragment;

/**
 * Chat with one member (args "fromUserId", "nick", "avatar", "selfAvatar").
 */
public class ChatFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "聊天";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        return rootView;
    }
}
