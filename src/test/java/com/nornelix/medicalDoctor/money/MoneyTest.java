/*
 * Walks the money screens that open from the main screen after AppRun.logIn: the account with
 * balance and transactions, a transaction's detail, the withdrawal form, the Alipay form and the
 * duty schedule. Screens fill in from network answers, so waitText polls all shown texts through
 * AppRun.tallTexts until a string appears. Screens opened for a result are started from the
 * recorded intent, and their results are handed back by hand with receiveResult. That is how the
 * withdrawal test goes from account to withdrawal to Alipay and back. Balances are compared as
 * two-decimal strings formatted with Locale.US.
 */
package com.nornelix.medicalDoctor.money;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AccountDetailActivity;
import com.nornelix.medicalDoctor.activity.HomeWebsActivity;
import com.nornelix.medicalDoctor.activity.InputAlipayActivity;
import com.nornelix.medicalDoctor.activity.PersonAccountActivity;
import com.nornelix.medicalDoctor.activity.ScheduleActivity;
import com.nornelix.medicalDoctor.activity.WithDrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account, transaction detail, withdrawal to Alipay and duty schedule, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /** 我的账户 shows the balance and the transactions. */
    @Test
    public void showsBalanceAndTransactions() {
        final Activity account = open(AppRun.logIn(), R.id.tv_account_main);
        assertTrue(account instanceof PersonAccountActivity);
        // Waiting for 会诊收入 makes sure the transaction list has loaded before the other checks read
        // it.
        waitText(account, "会诊收入");
        assertTrue(AppRun.tallTexts(account).contains("问诊收入"));
        // The balance shows digits, a point and exactly two decimals, e.g. 300.00.
        assertTrue(balance(account).matches("\\d+\\.\\d\\d"));
    }

    /** A transaction row opens its detail with method, amount and status. */
    @Test
    public void opensTransactionDetail() {
        Activity account = open(AppRun.logIn(), R.id.tv_account_main);
        waitText(account, "会诊收入");
        // clickText taps the row that shows the given text.
        AppRun.clickText(account, "会诊收入");
        Activity detail = AppRun.follow(account);
        assertTrue(detail instanceof AccountDetailActivity);
        waitText(detail, "待发放");
        // The amount shows with two decimals and the 元 unit.
        assertTrue(AppRun.tallTexts(detail).contains("200.00元"));
    }

    /** 提现须知 shows its page; the fee shows live; too little and more than the balance are refused; the withdrawal lowers the balance and is listed. */
    @Test
    public void withdrawsToAlipay() {
        Activity account = open(AppRun.logIn(), R.id.tv_account_main);
        waitText(account, "会诊收入");
        String before = balance(account);
        account.findViewById(R.id.lin_atOnceWithdrawal_person_account).performClick();
        // The withdrawal screen is opened for a result, so its intent is kept here to hand the
        // result back to the account screen later.
        ShadowActivity.IntentForResult toWithdraw = Shadows.shadowOf(account).getNextStartedActivityForResult();
        final Activity withdraw = AppRun.start(toWithdraw.intent);
        assertTrue(withdraw instanceof WithDrawalActivity);
        // The withdrawal screen shows the same balance string as the account screen.
        waitText(withdraw, before);
        // 提现须知 shows the notice page in a WebView.
        withdraw.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.idle();
        Intent toNotice = Shadows.shadowOf(withdraw).getNextStartedActivity();
        assertEquals(HomeWebsActivity.class.getName(), toNotice.getComponent().getClassName());
        // Only created: once laid out, the page is sent its heightChange() script, which the shadow WebView takes for its URL.
        ActivityController<HomeWebsActivity> notice = Robolectric.buildActivity(HomeWebsActivity.class, toNotice).create();
        // The WebView sits two levels down inside the container.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) notice.get().findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertEquals("https://h5.example:8087/resources/h5/withdrawalNotice.html", web.getUrl());
        // The title is checked only after the activity has gone through start, resume and visible.
        notice.start().resume().visible();
        assertEquals("提现须知", ((TextView) notice.get().findViewById(R.id.tv_main_title)).getText().toString());
        EditText amount = withdraw.findViewById(R.id.et_withdrawalMoney_withdrawal);
        amount.setText("10");
        // 10 is below the 50 minimum.
        clickAndToast(withdraw, R.id.tv_atOnce_withdrawal, "提现金额不能小于50元");
        // The balance plus 1, e.g. 300.00 becomes 301.00, is more than can be withdrawn.
        amount.setText(String.format(Locale.US, "%.2f", Double.parseDouble(before) + 1));
        clickAndToast(withdraw, R.id.tv_atOnce_withdrawal, "余额不足");
        amount.setText("150");
        // The fee updates as the amount is typed: 150 shows 0.15, one thousandth of the amount.
        assertEquals("0.15", ((TextView) withdraw.findViewById(R.id.tv_serviceCharge_withdrawal)).getText().toString());
        withdraw.findViewById(R.id.tv_atOnce_withdrawal).performClick();
        AppRun.idle();
        // A valid amount opens the Alipay form for a result.
        ShadowActivity.IntentForResult toAlipay = Shadows.shadowOf(withdraw).getNextStartedActivityForResult();
        Activity alipay = AppRun.start(toAlipay.intent);
        assertTrue(alipay instanceof InputAlipayActivity);
        ((EditText) alipay.findViewById(R.id.et_name_input_alipay)).setText("陈明");
        ((EditText) alipay.findViewById(R.id.et_account_input_alipay)).setText("chenming@example.com");
        alipay.findViewById(R.id.btn_submit_input_alipay).performClick();
        AppRun.waitToast("提交成功,请等待审核");

        // The Alipay form's result code goes to the withdrawal screen, which then finishes; its
        // own result code goes on to the account screen, which reloads.
        Shadows.shadowOf(withdraw).receiveResult(toAlipay.intent, Shadows.shadowOf(alipay).getResultCode(), null);
        assertTrue(withdraw.isFinishing());
        Shadows.shadowOf(account).receiveResult(toWithdraw.intent, Shadows.shadowOf(withdraw).getResultCode(), null);
        // The expected balance is the old one less 150 with two decimals, e.g. 500.00 gives
        // 350.00.
        final String after = String.format(Locale.US, "%.2f", Double.parseDouble(before) - 150);
        waitText(account, after);
        waitText(account, "-150.00元"); // the list reloads by its own request, after the balance
    }

    /** The amount rules: empty, the live 50000 limit, the minimum fee, 全部提现, the only payout way, and the Alipay fields. */
    @Test
    public void refusesBadAmountsAndAlipayFields() {
        Activity account = open(AppRun.logIn(), R.id.tv_account_main);
        waitText(account, "会诊收入");
        account.findViewById(R.id.lin_atOnceWithdrawal_person_account).performClick();
        Activity withdraw = AppRun.follow(account);
        // Here the withdrawal screen is simply followed, and the test waits until it shows the
        // account's balance.
        waitText(withdraw, balance(account));
        clickAndToast(withdraw, R.id.tv_atOnce_withdrawal, "请输入提现金额");
        // Tapping the payout way only explains that Alipay is the one way supported.
        clickAndToast(withdraw, R.id.lin_way_withdrawal, "提现方式暂只支持支付宝");
        EditText amount = withdraw.findViewById(R.id.et_withdrawalMoney_withdrawal);
        TextView label = withdraw.findViewById(R.id.tv_mayMoneyStart_withdrawal);
        amount.setText("60000");
        // Above 50000 the label turns into a limit message while the amount is typed, with no tap
        // needed.
        assertEquals("单笔提现金额不能大于50000元", label.getText().toString());
        // A third decimal is cut off, and the label comes back once the amount is valid again.
        amount.setText("20.123");
        assertEquals("20.12", amount.getText().toString());
        assertEquals("可提现金额 ¥", label.getText().toString());
        amount.setText("20");
        // 20 shows 0.10, the minimum fee, because one thousandth of 20 would be only 0.02.
        assertEquals("0.10", ((TextView) withdraw.findViewById(R.id.tv_serviceCharge_withdrawal)).getText().toString());
        withdraw.findViewById(R.id.tv_allWithdrawal_withdrawal).performClick();
        AppRun.idle();
        // 全部提现 fills in the whole balance exactly as the account screen shows it.
        assertEquals(balance(account), amount.getText().toString());

        amount.setText("60");
        withdraw.findViewById(R.id.tv_atOnce_withdrawal).performClick();
        AppRun.idle();
        // 60 passes the amount rules, so the tap opens the Alipay form; its two fields are then
        // left empty one at a time.
        Activity alipay = AppRun.follow(withdraw);
        ((EditText) alipay.findViewById(R.id.et_name_input_alipay)).setText("");
        alipay.findViewById(R.id.btn_submit_input_alipay).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_name_input_alipay)).setText("陈明");
        ((EditText) alipay.findViewById(R.id.et_account_input_alipay)).setText("");
        alipay.findViewById(R.id.btn_submit_input_alipay).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
    }

    /** 我的排班 shows this week's slots. */
    @Test
    public void showsWeekSchedule() {
        Activity schedule = open(AppRun.logIn(), R.id.tv_schedule_main);
        assertTrue(schedule instanceof ScheduleActivity);
        // Each slot prints as its start time, a dash and its end time on separate lines.
        waitText(schedule, "08:00\n-\n12:00");
        assertTrue(AppRun.tallTexts(schedule).contains("14:00\n-\n17:30"));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        Activity next = AppRun.follow(from);
        // settle after following gives the new screen time to handle its first loads before the
        // test reads it.
        AppRun.settle();
        return next;
    }

    private static String balance(Activity account) {
        // The balance exactly as shown, e.g. 300.00, so comparisons are made between strings.
        return ((TextView) account.findViewById(R.id.tv_money_person_account)).getText().toString();
    }

    /** Clicks, lets ButterKnife's click debounce re-enable, and expects the toast. */
    private static void clickAndToast(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        AppRun.idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void waitText(final Activity activity, final String text) {
        // The missing text is the failure message, so a timeout names what never appeared.
        assertTrue(text, AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.tallTexts(activity).contains(text);
            }
        }));
    }
}
