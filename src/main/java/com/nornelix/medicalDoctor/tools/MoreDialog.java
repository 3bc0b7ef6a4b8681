/*
 * Shows a calendar inside an AlertDialog as soon as it is constructed. Every date selected is
 * passed to a listener as year, month and day strings, together with the dialog so the caller can
 * dismiss it.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nornelix.medicalDoctor.R;

public class MoreDialog {
    private Context context;
    private AlertDialog alertDialog;
    private calenderListener calenderListener  ;

    public static MoreDialog create(Context context,calenderListener calenderListener){
        return new MoreDialog(context, calenderListener);
    }


    public MoreDialog(Context context,calenderListener calenderListener) {
        this.context = context;
        this.calenderListener = calenderListener;
        init();
    }

    /**
     * The dialog is shown before the listener is attached; it can be cancelled by back press or an
     * outside tap.
     */
    private void init(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.edit_AlertDialog_style);
        View view = View.inflate(context, R.layout.dialog_caledar,null);
        builder.setView(view);
        builder.setCancelable(true);
        alertDialog = builder.create();
        alertDialog.show();
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                String date = calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
                // Fires for every selection whatever isClick says. The parts are unpadded, so
                // month 3 arrives as "3", not "03".
                calenderListener.onclick(calendar.getYear()+"",calendar.getMonth()+"",calendar.getDay()+"",alertDialog);
            }
        });
    }


    public interface calenderListener{
        void onclick(String y,String m,String d,AlertDialog dialog);
    }
}
