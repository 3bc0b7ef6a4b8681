/* Stand-in for the Android-PickerView library class of this name (not served by any registry); members the app calls only. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One-level options picker shown as a dialog at the bottom of the screen: the app's custom layout
 * (with its own confirm/cancel buttons) on top, the options as a single-choice list below it.
 * Picking a row selects it; {@link #returnData()} reports the selected position to the listener.
 */
public class OptionsPickerView<T> {

    /**
     * Receives the selected positions (only the first level is used here) when
     * {@link #returnData()} is called.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private final List<T> mItems = new ArrayList<>();
    private int mSelected;
    private Dialog mDialog;
    private ListView mListView;
    private ArrayAdapter<T> mAdapter;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        mSelected = builder.mOption1;
        initViews();
    }

    private void initViews() {
        final Context context = mBuilder.mContext;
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

        if (mBuilder.mLayoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mBuilder.mLayoutRes, content, false);
            if (custom.getBackground() == null) {
                custom.setBackgroundColor(mBuilder.mTitleBgColor);
            }
            content.addView(custom);
            if (mBuilder.mCustomListener != null) {
                mBuilder.mCustomListener.customLayout(custom);
            }
        }

        mListView = new ListView(context);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setDivider(new ColorDrawable(mBuilder.mDividerColor));
        mListView.setDividerHeight(1);
        mAdapter = new ArrayAdapter<T>(context, android.R.layout.simple_list_item_single_choice, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(mBuilder.mContentTextSize);
                view.setTextColor(position == mSelected ? mBuilder.mTextColorCenter : Color.GRAY);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectOptions(position);
            }
        });
        content.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density)));

        mask.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog.setContentView(mask);
    }

    /**
     * Shows these options, keeping the selected position when it is still in range.
     */
    public void setPicker(List<T> options) {
        mItems.clear();
        if (options != null) {
            mItems.addAll(options);
        }
        if (mSelected >= mItems.size()) {
            mSelected = 0;
        }
        mAdapter.notifyDataSetChanged();
        mListView.setItemChecked(mSelected, true);
    }

    /**
     * Selects the option at this position.
     */
    public void setSelectOptions(int option1) {
        mSelected = option1;
        if (option1 < mItems.size()) {
            mListView.setItemChecked(option1, true);
            mListView.setSelection(option1);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reports the selected position to the listener; nothing is reported while there are no
     * options.
     */
    public void returnData() {
        if (mBuilder.mListener != null && mSelected >= 0 && mSelected < mItems.size()) {
            // Levels two and three always come as 0 and the view as null here; the library reports
            // each wheel's current item and the view passed to show.
            mBuilder.mListener.onOptionsSelect(mSelected, 0, 0, null);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;
        private int mContentTextSize = 18;
        private int mDividerColor = 0xFFD5D5D5;
        private int mOption1;
        private int mTitleBgColor = 0xFFF5F5F5;
        private int mTextColorCenter = 0xFF2A2A2A;
        private int mBackgroundId = 0x60000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * The layout shown above the options; customListener gets the inflated view to wire its
         * buttons.
         */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            mLayoutRes = layoutRes;
            mCustomListener = customListener;
            return this;
        }

        public Builder setContentTextSize(int sizeSp) {
            mContentTextSize = sizeSp;
            return this;
        }

        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            // option2 is ignored here; the library also preselects the second level with it.
            mOption1 = option1;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            mTitleBgColor = color;
            return this;
        }

        /** The buttons come from the custom layout and keep its colors, so this changes nothing. */
        public Builder setCancelColor(int color) {
            return this;
        }

        /** The buttons come from the custom layout and keep its colors, so this changes nothing. */
        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            mTextColorCenter = color;
            return this;
        }

        /** The list has no unit labels, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Color of the dimmed area around the picker. */
        public Builder setBackgroundId(int color) {
            mBackgroundId = color;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
