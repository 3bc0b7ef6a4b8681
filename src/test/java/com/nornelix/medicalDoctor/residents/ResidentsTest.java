/*
 * Walks the doctor's resident screens end to end: the grouped, searchable lists, adding and
 * binding by ID number or scanned code, picking a resident for a consultation, and the record hub
 * with its detail screens. Each test logs in fresh and reaches its screen through the helpers at
 * the bottom. Those helpers tap, idle a frame and then poll with AppRun.waitUntil, because the
 * app's replies arrive asynchronously. The bind test undoes its own change through the hub, so the
 * shared data matches what the other tests expect.
 */
package com.nornelix.medicalDoctor.residents;

import static com.nornelix.medicalDoctor.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AddOlamanActivity;
import com.nornelix.medicalDoctor.activity.ApplyConsultActivity;
import com.nornelix.medicalDoctor.activity.MedicalRecordActivity;
import com.nornelix.medicalDoctor.activity.OldManInfoActivity;
import com.nornelix.medicalDoctor.activity.SelectOldmanManageActivity;
import com.nornelix.medicalDoctor.activity.SicknessHistoryActivity;
import com.nornelix.medicalDoctor.activity.SignOldmanManageActivity;
import com.nornelix.medicalDoctor.activity.WeChatCaptureActivity;
import com.nornelix.model.SignOldman;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Residents: lists, add and bind, pick, record hub, basic info and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so every group of the lists is laid out without scrolling
public class ResidentsTest {

    private static final String UNBOUND_ID = "110101196507070055"; // 赵淑珍, el20004, nobody's in the data

    @After
    public void letClicksSettle() {
        // Flushing pending work after each test keeps a late click or its frame from spilling into
        // the next test, which matters because of the static one-click-per-frame flag noted at
        // click.
        AppRun.idle();
    }

    @Test
    public void residentListsShowGroupsTabsAndSearchOpensRecord() {
        Activity manage = openResidents();
        // The two tabs load separately, so each one is awaited on a name that only it lists.
        final View app = AppRun.tab(manage, "APP");
        View box = AppRun.tab(manage, "养老点");
        AppRun.waitText(app, "张秀兰");
        AppRun.waitText(box, "王桂英");
        List<String> appTexts = AppRun.visibleTexts(app);
        // Section letters appear among the row texts, and L before Z shows the groups are sorted
        // by letter. The other tab's resident must not leak into this list.
        assertTrue(appTexts.toString(), appTexts.containsAll(java.util.Arrays.asList("L", "李建国", "Z", "张秀兰", "仁和小区3号楼201")));
        assertTrue(appTexts.indexOf("L") < appTexts.indexOf("Z"));
        assertFalse(appTexts.contains("王桂英"));

        search(app, "张");
        // Filtering is asynchronous, so the test waits for the non-matching name to disappear
        // before checking that the match is still shown.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !AppRun.visibleTexts(app).contains("李建国");
            }
        }));
        assertTrue(AppRun.visibleTexts(app).contains("张秀兰"));

        AppRun.clickRow(app, "张秀兰");
        Intent next = Shadows.shadowOf(manage).getNextStartedActivity();
        assertEquals(MedicalRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("el20001", next.getStringExtra("elderId"));
        // The default passed to getBooleanExtra is true, so a missing comeFromConsultDetail extra
        // fails this check just as a true value would.
        assertFalse(next.getBooleanExtra("comeFromConsultDetail", true));
    }

    @Test
    public void searchWithoutMatchShowsEmptyAndClearingReloads() {
        Activity manage = openResidents();
        final View app = AppRun.tab(manage, "APP");
        AppRun.waitText(app, "李建国");
        search(app, "不存在的人");
        // An unmatched search must swap the list for the empty view, not merely show zero rows.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return app.findViewById(R.id.lin_empty_sign_oldman_list_fragment).getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals(View.GONE, app.findViewById(R.id.rv_sign_oldman_list_fragment).getVisibility());
        // Clearing the search box must bring the full list back and hide the empty view again.
        click(app, R.id.iv_delete_sign_oldman_list_fragment);
        AppRun.waitText(app, "李建国");
        assertEquals(View.GONE, app.findViewById(R.id.lin_empty_sign_oldman_list_fragment).getVisibility());
    }

    @Test
    public void addResidentByIdNumberBindsAndListsHim() {
        Activity manage = openResidents();
        View app = AppRun.tab(manage, "APP");
        AppRun.waitText(app, "张秀兰");
        // The toolbar's right button on the list screen opens the add screen.
        click(manage, R.id.btn_toolbar_right);
        Activity add = AppRun.follow(manage);
        assertTrue(add instanceof AddOlamanActivity);

        searchId(add, UNBOUND_ID, "赵淑珍");
        click(add, R.id.iv_bind_add_oldman);
        AppRun.waitToast("绑定成功");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());

        search(app, ""); // the list reloads (as on a pull)
        AppRun.waitText(app, "赵淑珍");
        // Unbinding restores the data, since the constant above marks this resident as belonging
        // to nobody.
        unbindThroughHub(manage, app);
    }

    @Test
    public void bindRules_emptyIdUnknownIdAlreadyBoundAndUnboundCard() {
        Activity add = openAdd();
        ((EditText) add.findViewById(R.id.et_search_add_oldman)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("您还没有输入身份证号码", ShadowToast.getTextOfLatestToast());

        searchId(add, "999999999999999999", null);
        AppRun.waitToast("未查询到该老人信息");

        searchId(add, "110101194801010021", "张秀兰"); // 张秀兰, already this doctor's
        // Binding a resident this doctor already has is refused, and the add screen stays open.
        click(add, R.id.iv_bind_add_oldman);
        assertEquals("当前已绑定老人", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Tapping the card of a bound resident starts a screen carrying that resident's elderId.
        click(add, R.id.lin_oldmanInfo_add_oldman);
        assertEquals("el20001", Shadows.shadowOf(add).getNextStartedActivity().getStringExtra("elderId"));

        searchId(add, UNBOUND_ID, "赵淑珍");
        click(add, R.id.lin_oldmanInfo_add_oldman);
        // For an unbound card the tap is refused with a toast, and no screen is started.
        assertEquals("请先绑定老人", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void scanCodeSearchesTheScannedIdNumber() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity add = openAdd();
        click(add, R.id.lin_scanCode_add_oldman);
        // The scan runs as a start-for-result, so its answer is handed back by hand: decode on the
        // capture screen, then feed its result code and intent to the add screen.
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(add).getNextStartedActivityForResult();
        WeChatCaptureActivity capture = (WeChatCaptureActivity) AppRun.start(scan.intent);
        // handleDecode is called directly with a QR result carrying the ID number, so no camera
        // frame is needed; it must report the code as handled and finish the capture screen.
        assertTrue(capture.handleDecode(new Result(UNBOUND_ID, null, null, BarcodeFormat.QR_CODE), null, 1f));
        assertTrue(capture.isFinishing());
        Shadows.shadowOf(add).receiveResult(scan.intent, Shadows.shadowOf(capture).getResultCode(),
                Shadows.shadowOf(capture).getResultIntent());
        // The returned number fills the search box and leads to a lookup, whose card must then
        // show the matching name.
        assertEquals(UNBOUND_ID, ((EditText) add.findViewById(R.id.et_search_add_oldman)).getText().toString());
        final TextView name = add.findViewById(R.id.tv_name_add_oldman);
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "赵淑珍".equals(name.getText().toString());
            }
        }));
        assertEquals(View.VISIBLE, add.findViewById(R.id.lin_oldmanInfo_add_oldman).getVisibility());
    }

    @Test
    public void pickPatientReturnsUserBeanToApplyConsult() {
        Activity main = AppRun.logIn();
        click(main, R.id.tv_consult_main);
        Activity apply = AppRun.follow(main);
        assertTrue(apply instanceof ApplyConsultActivity);
        click(apply, R.id.lin_select_oldman_apply_consult);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(apply).getNextStartedActivityForResult();
        // The consultation screen asks for the pick with request code 123, and receiveResult below
        // answers with the same intent so the result is matched to that request.
        assertEquals(123, pick.requestCode);
        Activity select = AppRun.start(pick.intent);
        assertTrue(select instanceof SelectOldmanManageActivity);
        View app = AppRun.tab(select, "APP");
        AppRun.waitText(app, "李建国");
        AppRun.clickRow(app, "李建国");
        // Choosing a row on the pick screen finishes it at once instead of opening the record hub.
        assertTrue(select.isFinishing());
        Intent data = Shadows.shadowOf(select).getResultIntent();
        // The pick comes back as a serialized list bean under userBean, and its elderId identifies
        // the chosen resident.
        SignOldman.ListDataBean.UserListBean bean = (SignOldman.ListDataBean.UserListBean) data.getSerializableExtra("userBean");
        assertEquals("el20002", bean.getElderId());
        Shadows.shadowOf(apply).receiveResult(pick.intent, Shadows.shadowOf(select).getResultCode(), data);
        assertEquals("李建国", ((TextView) apply.findViewById(R.id.tv_oldmanName_apply_consult)).getText().toString());
    }

    @Test
    public void recordHubShowsScoreAndLeadsToElderScreens() {
        Activity hub = openHub("张秀兰");
        assertEquals("张秀兰", ((TextView) hub.findViewById(R.id.tv_name_medical_record)).getText().toString());
        assertEquals("年龄：76岁", ((TextView) hub.findViewById(R.id.tv_age_medical_record)).getText().toString());
        assertTrue(((TextView) hub.findViewById(R.id.tv_score_medical_record)).getText().toString().startsWith("能力评估："));
        // The toolbar's right button is the unbind action that unbindThroughHub taps.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btn_toolbar_right).getVisibility());
        int[] links = {R.id.tv_info_medical_record, R.id.tv_sickness_medical_record, R.id.tv_health_medical_record,
                R.id.tv_assess_medical_record, R.id.tv_abilityList_medical_record, R.id.tv_drug_medical_record};
        // Every link must start a screen for the same elderId; the started class name in the
        // message tells which link failed.
        for (int id : links) {
            hub.findViewById(id).performClick();
            Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
            assertEquals(next.getComponent().getClassName(), "el20001", next.getStringExtra("elderId"));
        }
    }

    @Test
    public void basicInfoShowsTheResident() {
        Activity hub = openHub("李建国");
        click(hub, R.id.tv_info_medical_record);
        final Activity info = AppRun.follow(hub);
        assertTrue(info instanceof OldManInfoActivity);
        // The wait's result is not asserted; the equality checks right after fail instead if the
        // details never load.
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(info, R.id.tv_name_oldman_info).equals("李建国");
            }
        });
        assertEquals("李建国", text(info, R.id.tv_name_oldman_info));
        assertEquals("男", text(info, R.id.tv_sex_oldman_info));
        assertEquals("68", text(info, R.id.tv_age_oldman_info));
        assertEquals("汉族", text(info, R.id.tv_nation_oldman_info));
        assertEquals("河北", text(info, R.id.tv_nativePlace_oldman_info));
        assertEquals("110101195605050033", text(info, R.id.tv_IDNumber_oldman_info));
        assertEquals("仁和小区5号楼102", text(info, R.id.tv_detailAddress_oldman_info));
    }

    @Test
    public void historyJoinsEachList() {
        Activity hub = openHub("张秀兰");
        click(hub, R.id.tv_sickness_medical_record);
        final Activity history = AppRun.follow(hub);
        assertTrue(history instanceof SicknessHistoryActivity);
        // Marriage history is the first field checked, so once it has text the history is taken as
        // loaded.
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(history, R.id.tv_marriageHistory_medical_history).length() > 0;
            }
        });
        assertEquals("已婚、育有一子一女", text(history, R.id.tv_marriageHistory_medical_history));
        assertEquals("阑尾切除术", text(history, R.id.tv_injury_medical_history));
        assertEquals("高血压", text(history, R.id.tv_familyHistory_medical_history));
        assertEquals("青霉素", text(history, R.id.tv_drugAllergy_medical_history));
        assertEquals("不吸烟、少量饮酒", text(history, R.id.tv_personHabit_medical_history));
    }

    // ---------------------------------------------------------------- helpers

    private static Activity openResidents() {
        Activity main = AppRun.logIn();
        // The message names the screen login ended on and its latest toast, so a failed login
        // shows its cause rather than a bare null.
        assertNotNull(main.getClass().getName() + " " + ShadowToast.getTextOfLatestToast(), main.findViewById(R.id.tv_resident_main));
        click(main, R.id.tv_resident_main);
        Activity manage = AppRun.follow(main);
        assertTrue(manage instanceof SignOldmanManageActivity);
        return manage;
    }

    private static Activity openAdd() {
        Activity manage = openResidents();
        click(manage, R.id.btn_toolbar_right);
        return AppRun.follow(manage);
    }

    private static Activity openHub(String name) {
        Activity manage = openResidents();
        View app = AppRun.tab(manage, "APP");
        AppRun.waitText(app, name);
        AppRun.clickRow(app, name);
        final Activity hub = AppRun.follow(manage);
        assertTrue(hub instanceof MedicalRecordActivity);
        // The name field is empty until the record arrives, so non-empty text means the hub has
        // loaded.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(hub, R.id.tv_name_medical_record).length() > 0;
            }
        }));
        return hub;
    }

    /** Opens 赵淑珍's hub from the list and unbinds her there, leaving the data as it was. */
    private static void unbindThroughHub(Activity manage, View app) {
        AppRun.clickRow(app, "赵淑珍");
        Activity hub = AppRun.follow(manage);
        // The hub must belong to the resident just bound, which is checked by elderId before
        // anything is unbound.
        assertEquals("el20004", hub.getIntent().getStringExtra("elderId"));
        click(hub, R.id.btn_toolbar_right);
        // Unbinding asks for confirmation in a dialog, and its sure button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        AppRun.waitToast("解绑成功");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(hub).getResultCode());
    }

    /** Taps a view and lets the frame pass: ButterKnife's listeners take one click per frame (a static flag). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.idle();
    }

    private static void click(View root, int id) {
        // Same as the Activity overload, but for a tab or fragment root view.
        root.findViewById(id).performClick();
        AppRun.idle();
    }

    private static void search(View list, String text) {
        EditText box = list.findViewById(R.id.et_search_sign_oldman_list_fragment);
        // Setting the text alone does not search; the IME search action triggers it. Nothing waits
        // here, so callers poll for the outcome.
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches an ID number on the add screen; waits for the card with this name, or for a toast if null. */
    private static void searchId(final Activity add, String idNumber, final String name) {
        EditText box = add.findViewById(R.id.et_search_add_oldman);
        box.setText(idNumber);
        // The count is taken before the action, so a toast from an earlier search cannot satisfy
        // the wait.
        final int shownBefore = ShadowToast.shownToastCount();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The name is compared too, because the card from the previous search can still be
                // visible while the new lookup runs.
                return name == null ? ShadowToast.shownToastCount() > shownBefore
                        : add.findViewById(R.id.lin_oldmanInfo_add_oldman).getVisibility() == View.VISIBLE
                        && name.equals(text(add, R.id.tv_name_add_oldman));
            }
        }));
    }

    private static void waitShown(final Activity activity, final int id) {
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        }));
    }
}
