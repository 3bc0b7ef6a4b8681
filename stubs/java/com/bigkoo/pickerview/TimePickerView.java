/* Stand-in for the Android-PickerView library class of this name (not served by any registry); members the app calls only. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown as a dialog at the bottom of the screen: a bar with cancel ("取消") and
 * confirm ("确定") buttons above Android's DatePicker, limited to the range given. Confirm reports
 * the picked day to the listener together with the view passed to {@link #show(View)}. Only the
 * date (year, month, day) is offered.
 */
public class TimePickerView {

    /**
     * Receives the picked date and the view the picker was shown for.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private Dialog mDialog;
    private DatePicker mDatePicker;
    private View mClickView;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        initViews();
    }

    private void initViews() {
        Context context = mBuilder.mContext;
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(mBuilder.mBackgroundId);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(mBuilder.mCancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextColor(mBuilder.mSubmitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);

        mDatePicker = new DatePicker(context);
        if (mBuilder.mStartDate != null) {
            mDatePicker.setMinDate(mBuilder.mStartDate.getTimeInMillis());
        }
        if (mBuilder.mEndDate != null) {
            mDatePicker.setMaxDate(mBuilder.mEndDate.getTimeInMillis());
        }
        Calendar date = mBuilder.mDate != null ? mBuilder.mDate : Calendar.getInstance();
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        content.addView(mDatePicker);

        mask.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog.setContentView(mask);
    }

    private void returnData() {
        if (mBuilder.mListener == null) {
            return;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mBuilder.mListener.onTimeSelect(picked.getTime(), mClickView);
    }

    /**
     * Shows the picker for this view; the view is handed back with the picked date.
     */
    public void show(View v) {
        mClickView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private Calendar mDate;
        private Calendar mStartDate;
        private Calendar mEndDate;
        private int mCancelColor = 0xFF057DFF;
        private int mSubmitColor = 0xFF057DFF;
        private int mBackgroundId = 0x60000000;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Which of year, month, day, hour, minute, second to offer; only the date is offered here. */
        public Builder setType(boolean[] type) {
            return this;
        }

        /** Android's DatePicker has no unit labels, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Android's DatePicker draws its own dividers, so this changes nothing. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Android's DatePicker keeps its own text size, so this changes nothing. */
        public Builder setContentSize(int sizeSp) {
            return this;
        }

        /** The date shown first (clamped into the range). */
        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        /** The earliest and latest day that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        /** Android's DatePicker keeps its own text colors, so this changes nothing. */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /** Color of the dimmed area around the picker. */
        public Builder setBackgroundId(int color) {
            mBackgroundId = color;
            return this;
        }

        /** The picker is shown as its own dialog, so no parent view is needed. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
