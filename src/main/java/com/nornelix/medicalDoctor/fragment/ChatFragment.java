package com.nornelix.medicalDoctor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.easechat.ChatRowConferenceInvitePresenter;

/**
 * Chat with one user, hosted by ChatActivity, which passes its extras as arguments: "userId" (the
 * other party), "name" (shown as title), "isEnd" (the inquiry is over: read only, no input).
 * Every message sent carries this doctor's name and avatar url as attributes, which the other side
 * caches (see ConversationListFragment). Conference invites are shown with their own row.
 */
public class ChatFragment extends EaseChatFragment {

    private String name;
    private boolean isEnd;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The arguments are read first because initView and setUpView below depend on name and
        // isEnd.
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            isEnd = args.getBoolean("isEnd", false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing or empty name keeps the title set by the base class.
        if (!TextUtils.isEmpty(name)) {
            titleView.setText(name);
        }
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // A finished inquiry hides the input bar, so the chat can only be read.
        inputMenu.setVisibility(isEnd ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSetMessageAttributes(EMMessage message) {
        // Set on every outgoing message; a missing doctor name or url is sent as it is stored.
        message.setAttribute("name", Preferences.getDoctorname());
        message.setAttribute("url", Preferences.getDoctorImageUrl());
    }

    @Override
    protected EaseChatRowPresenter onCreateCustomChatRowPresenter(EMMessage message) {
        // Any message with a non-empty conferenceId attribute gets the invite row; other messages
        // get no custom presenter.
        if (!TextUtils.isEmpty(message.getStringAttribute("conferenceId", ""))) {
            return new ChatRowConferenceInvitePresenter();
        }
        return null;
    }
}
