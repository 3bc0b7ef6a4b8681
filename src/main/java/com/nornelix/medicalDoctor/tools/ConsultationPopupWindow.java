/*
 * Builds the bottom sheet entirely in code, with no layout file: a white vertical column of three
 * 50dp full-width buttons. The two consultation buttons share the caller's listener and carry
 * their resource ids, so that listener tells them apart by view id. The cancel button handles its
 * own click.
 */
package com.nornelix.medicalDoctor.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nornelix.medicalDoctor.R;

/**
 * Bottom sheet for choosing the kind of consultation: 多人会诊 (btn_multiConsultation_pop),
 * 简易会诊 (btn_simpleConsultation_pop) and 取消. The two choices go to the caller's listener;
 * 取消 and a tap outside close the window.
 */
public class ConsultationPopupWindow extends PopupWindow {

    public ConsultationPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        // Both choices go to the same itemsOnClick, so the listener has to branch on v.getId();
        // that is why these two buttons are given ids.
        layout.addView(button(activity, R.id.btn_multiConsultation_pop, "多人会诊", itemsOnClick));
        layout.addView(button(activity, R.id.btn_simpleConsultation_pop, "简易会诊", itemsOnClick));
        // Passing View.NO_ID makes button() skip setId, so the cancel button keeps no id of its
        // own.
        layout.addView(button(activity, View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, let a tap outside the
        // sheet close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static Button button(Activity activity, int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        if (id != View.NO_ID) {
            button.setId(id);
        }
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        button.setOnClickListener(listener);
        // Converts 50dp to pixels with the screen density and truncates the result; on a density
        // of 3.0 this gives 150px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                activity.getResources().getDisplayMetrics());
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return button;
    }
}
