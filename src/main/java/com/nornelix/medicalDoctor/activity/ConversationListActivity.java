package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.fragment.ConversationListFragment;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * 消息: hosts the chat conversation list. Opened from the main screen, and rebuilt under
 * MainActivity when a chat opened from a push is left.
 */
public class ConversationListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        initToolbar(toolbar);
        tvMainTitle.setText("消息");
        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container_conversation_list, new ConversationListFragment()).commit();
        }
    }
}
