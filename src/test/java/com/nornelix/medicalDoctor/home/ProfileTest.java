/*
 * Walks two flows of MineActivity under Robolectric: a new doctor registering from the login
 * screen, and an existing doctor editing the profile opened from the home screen. Both use save to
 * tap the save button and wait for the expected validation toast, so the order of save calls pins
 * the order of the checks: avatar first, then hospital once the personal fields are filled, then
 * department. pickAvatar and pick feed selections back the way the gallery and the picker dialog
 * would, and the chosen hospital is returned with receiveResult.
 */
package com.nornelix.medicalDoctor.home;

import static com.nornelix.medicalDoctor.AppRun.click;
import static com.nornelix.medicalDoctor.AppRun.text;
import static com.nornelix.medicalDoctor.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.HospitalActivity;
import com.nornelix.medicalDoctor.activity.MineActivity;
import com.nornelix.medicalDoctor.base.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Register (the doctor profile), hospital choice and own profile (MineActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** From the login screen's 注册 to a submitted doctor profile; the avatar and department checks on the way. */
    @Test
    public void registerStepTwo() throws Exception {
        // Builds an 11-digit number so each run registers a fresh phone: for example nanoTime/1000
        // % 90000000 = 12345 gives 10012345 and the phone 13910012345.
        String phone = "139" + (10000000 + (System.nanoTime() / 1000) % 90000000);
        Activity login = AppRun.launch();
        click(login, R.id.tv_register_login);
        final Activity register = AppRun.follow(login);
        type(register, R.id.et_telephone_register, phone);
        click(register, R.id.tv_countDown_register);
        // The code arrives asynchronously, so the test waits until the test server has recorded
        // one for this phone and types that code.
        AppRun.waitUntil(() -> AppRun.server().lastCode(phone) != null);
        type(register, R.id.et_checkCode_register, AppRun.server().lastCode(phone));
        type(register, R.id.et_password_register, "abc123");
        click(register, R.id.btn_register);
        AppRun.waitUntil(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        final Activity mine = AppRun.follow(register);
        assertTrue(mine instanceof MineActivity);

        save(mine, "请上传头像");
        pickAvatar(mine);
        type(mine, R.id.et_name_mine, "王新");
        click(mine, R.id.tv_sex_mine);
        pick(1);
        type(mine, R.id.et_age_mine, "35");
        type(mine, R.id.et_nation_mine, "汉");
        type(mine, R.id.et_nativePlace_mine, "河北");
        type(mine, R.id.et_position_mine, "医师");
        save(mine, "请输入医院");

        // The hospital list returns name, address and communityId.
        click(mine, R.id.lin_hospital_mine);
        // The request intent is kept before following, so receiveResult below can match the
        // hospital result to this request.
        Intent toHospital = Shadows.shadowOf(mine).peekNextStartedActivityForResult().intent;
        final Activity hospital = AppRun.follow(mine);
        assertTrue(hospital instanceof HospitalActivity);
        AppRun.waitUntil(() -> AppRun.visibleTexts(hospital).contains("康宁社区医院"));
        hospital.findViewById(R.id.rv_hospital_list).measure(0, 0);
        android.support.v7.widget.RecyclerView list = hospital.findViewById(R.id.rv_hospital_list);
        // Child 1 is the second row, which the assertions show is 康宁社区医院 with communityId c1002.
        list.getChildAt(1).performClick();
        assertTrue(hospital.isFinishing());
        Intent result = Shadows.shadowOf(hospital).getResultIntent();
        assertEquals("c1002", result.getStringExtra("communityId"));
        Shadows.shadowOf(mine).receiveResult(toHospital, Activity.RESULT_OK, result);
        assertEquals("康宁社区医院", text(mine, R.id.tv_hospital_mine));
        assertEquals("西城区康宁街8号", text(mine, R.id.tv_hospitalAdress_mine));

        // With a hospital set, the next check is the department.
        save(mine, "请选择科室");
        click(mine, R.id.lin_depart_mine);
        // The department picker appears only after its options are ready; four rows are expected
        // before picking.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && listIn(ShadowDialog.getLatestDialog()).getCount() == 4);
        // Row 2 of the four is 呼吸内科, as the next assertion checks.
        pick(2);
        assertEquals("呼吸内科", text(mine, R.id.tv_depart_select_mine));

        // A null message skips the toast wait; success is shown by the activity finishing and the
        // toast that follows.
        save(mine, null);
        assertTrue(AppRun.waitUntil(() -> mine.isFinishing()));
        assertEquals("注册成功,请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, Preferences.getPhone());
        // Approves the newly registered doctor on the test server and expects the call to report
        // success.
        assertTrue(AppRun.server().approveDoctor(phone));
    }

    /** The profile opened from the home screen loads, needs an avatar, saves and shows the edit. */
    @Test
    public void editOwnProfile() throws Exception {
        Activity main = AppRun.logIn();
        AppRun.chooseCommunity(main, 0);
        click(main, R.id.tv_mine_main);
        final Activity mine = AppRun.follow(main);
        AppRun.waitUntil(() -> text(mine, R.id.tv_hospital_mine).length() > 0);
        assertEquals("陈明", text(mine, R.id.et_name_mine));
        assertEquals("全科", text(mine, R.id.tv_depart_select_mine));
        click(mine, R.id.lin_hospital_mine);
        assertEquals("医院不可修改", ShadowToast.getTextOfLatestToast());

        // The value differs between runs, so reading it back after reopening shows the edit was
        // saved and not just left in the form.
        String place = "北京" + System.nanoTime() % 1000;
        type(mine, R.id.et_nativePlace_mine, place);
        // The shared account may already have an avatar from an earlier run; then the avatar check
        // does not fire and this step is skipped.
        if (Preferences.getDoctorImageUrl().isEmpty()) {
            save(mine, "请上传头像");
            pickAvatar(mine);
        }
        save(mine, null);
        assertTrue(AppRun.waitUntil(() -> mine.isFinishing()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(mine).getResultCode());
        assertTrue(Preferences.getDoctorImageUrl().length() > 0);

        // Opens a new MineActivity from the same home screen to read the saved profile back.
        click(main, R.id.tv_mine_main);
        final Activity again = AppRun.follow(main);
        AppRun.waitUntil(() -> text(again, R.id.et_nativePlace_mine).length() > 0);
        assertEquals(place, text(again, R.id.et_nativePlace_mine));
    }

    /** Taps save; with a message, waits for that toast. */
    private static void save(Activity mine, final String toast) {
        // Clearing toasts first keeps a toast from an earlier step from satisfying the wait.
        ShadowToast.reset();
        click(mine, R.id.btn_saveInfo_mine);
        if (toast != null) {
            AppRun.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            // The wait's result is not checked, so this assertion is what fails, showing both
            // texts, when the toast never appears.
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The gallery (PictureSelector stand-in) answers with one picture. */
    private static void pickAvatar(Activity mine) throws Exception {
        click(mine, R.id.tv_personIcon_mine);
        // Tapping the avatar must start a gallery request with code 188; the result below is
        // delivered under that same code.
        assertEquals(188, PictureSelector.getPendingRequestCode());
        // Writes a short file with a .png extension in the temp directory so the selected media
        // points at a real file.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Wraps one LocalMedia for that file in a result intent, the form in which PictureSelector
        // returns a selection.
        Intent data = PictureSelector.putIntentResult(Collections.singletonList(
                new LocalMedia(png.getPath(), 0, PictureMimeType.ofImage(), "image/png")));
        Shadows.shadowOf(mine).callOnActivityResult(188, Activity.RESULT_OK, data);
    }

    /** Picks a row in the shown Android-PickerView stand-in and confirms. */
    private static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = listIn(picker);
        // Selects the row, then the submit button confirms it; idle runs the work the confirmation
        // posts to the main looper.
        options.performItemClick(null, row, row);
        picker.findViewById(R.id.btnSubmit).performClick();
        AppRun.idle();
    }

    private static ListView listIn(Dialog dialog) {
        // Searches the dialog's whole view tree, since the list sits inside the dialog's own
        // layout.
        return AppRun.find(dialog.getWindow().getDecorView(), ListView.class);
    }
}
