package com.nornelix.medicalDoctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.UseDrugRecordControl;
import com.nornelix.model.UseDrugRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

/** J25 adding a medication record (dates, drug required); J24's list call then holds it. */
@RunWith(RobolectricTestRunner.class)
public class DrugRecordTest {

    /** Opens the date picker of the field and confirms the day n days from today. */
    private static void pickDate(Activity a, int fieldId, int inDays) {
        a.findViewById(fieldId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, inDays);
        find(d.getWindow().getDecorView(), DatePicker.class).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        HealthNav.clickable(d.getWindow().getDecorView(), "确定").performClick();
        AppRun.idle();
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static String save(Activity a) {
        a.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.idle();
        return HealthNav.toast();
    }

    @Test
    public void addRecordWithDateAndDrugChecks() {
        Activity add = HealthNav.click(HealthNav.hub("李建国", 0), R.id.tv_drug_medical_record);
        assertEquals("请选择开始时间", save(add));
        pickDate(add, R.id.tv_startTime_add_drug_record, 5);
        assertEquals("请选择结束时间", save(add));
        pickDate(add, R.id.tv_endTime_add_drug_record, 2);
        assertEquals("结束时间不能早于开始时间", save(add));
        pickDate(add, R.id.tv_endTime_add_drug_record, 5);
        assertEquals("请选择药品名", save(add));

        Activity search = HealthNav.click(add, R.id.tv_drugName_add_drug_record);
        Activity none = HealthNav.open(search, "硝苯地平缓释片");
        assertEquals(search, none);
        assertTrue(search.isFinishing());
        Shadows.shadowOf(add).receiveResult(search.getIntent(), Shadows.shadowOf(search).getResultCode(),
                Shadows.shadowOf(search).getResultIntent());
        assertTrue(AppRun.waitUntil(() -> "口服".equals(((TextView) add.findViewById(R.id.tv_useDrugWay_add_drug_record)).getText().toString())));
        add.findViewById(R.id.btn_toolbar_right).performClick();
        assertTrue(AppRun.waitUntil(add::isFinishing));
        assertEquals("保存成功", HealthNav.toast());

        // J24: the resident's medication records now hold it.
        final AtomicReference<UseDrugRecord> got = new AtomicReference<>();
        new UseDrugRecordControl.Presenter(new UseDrugRecordControl.IView() {
            public void onSuccess(UseDrugRecord drug) {
                got.set(drug);
            }

            public void onError(ResponseException e) {
            }

            public void showMessage(String message) {
            }
        }).getUseDrugRecord(Preferences.getUserid(), Preferences.getToken(), add.getIntent().getStringExtra("elderId"), 1, 10);
        assertTrue(AppRun.waitUntil(() -> got.get() != null));
        assertEquals("硝苯地平缓释片", got.get().getListData().get(0).getDrugName());
    }
}
