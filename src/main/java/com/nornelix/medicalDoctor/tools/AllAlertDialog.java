/*
 * Builds a confirm/cancel alert with the given title and shows it straight away, so calling create
 * or the constructor is enough to display it. Confirm dismisses the alert and then calls the
 * supplied callback's sure(). Cancel only dismisses it. The nested Dialog type is that callback
 * and is not Android's Dialog class.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nornelix.medicalDoctor.R;

public class AllAlertDialog {

    private Context context;
    private Dialog dialog;
    private AlertDialog alertDialog;

    public static AllAlertDialog create(Context context, String title, Dialog dialog) {

        return new AllAlertDialog(context, title, dialog);
    }

    public AllAlertDialog(Context context, String title, Dialog dialog) {

        this.context = context;
        this.dialog = dialog;
        init(title);

    }

    private void init(String title) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.edit_AlertDialog_style);
        View view = View.inflate(context, R.layout.dialog_left_service, null);
        alert.setView(view);
        // Back presses or outside taps also close the alert, and in that case sure() is not
        // called.
        alert.setCancelable(true);

        final TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        Button btn_dialog_sure = (Button) view.findViewById(R.id.btn_dialog_sure);
        Button btn_dialog_cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        tv_dialog_title.setText(title);

        btn_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertDialog is assigned and shown below, before any click can reach this
                // handler.
                alertDialog.dismiss();
                dialog.sure();
            }
        });

        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });
        // The alert is created only after both buttons are wired, then shown at once.
        alertDialog = alert.create();
        alertDialog.show();

    }

    public interface Dialog {
        void sure();
    }


}
