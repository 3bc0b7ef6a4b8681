/*
 * Tests the self-care assessment screens reached from a resident's record hub. It covers the
 * history list with its score and level, the detail screen of one entry, and a new assessment that
 * cannot be saved until each category from 进餐 to 活动 has a choice. Navigation goes through
 * HealthNav, and the results of AppRun.waitUntil are asserted so that a timeout fails the test.
 */
package com.nornelix.medicalDoctor.health;

import static com.nornelix.medicalDoctor.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AbilityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Assessment history and detail, performing an assessment (every item required, total and level). */
@RunWith(RobolectricTestRunner.class)
public class AbilityTest {

    @Test
    public void historyListsAssessmentsAndRowOpensDetail() {
        // Tab 0 of the resident list is searched, and the history screen is opened from the hub.
        Activity list = HealthNav.click(HealthNav.hub("李建国", 0), R.id.tv_abilityList_medical_record);
        // Data: one assessment, items 0/0/0/1/0 → total 1, 可自理.
        assertTrue(AppRun.waitUntil(() -> HealthNav.rows(list, R.id.rv_ability_list) == 1));
        assertTrue(HealthNav.texts(list), HealthNav.texts(list).contains("可自理"));
        assertTrue(text(list, R.id.tv_score_ability_list).contains("1"));
        Activity detail = HealthNav.open(list, "可自理");
        // The detail screen shows the saved choices as selected radio items, one per category.
        assertTrue(AppRun.waitUntil(() -> detail.findViewById(R.id.rb_toiletTwo_assess_complete).isSelected()));
        assertTrue(detail.findViewById(R.id.rb_eatOne_assess_complete).isSelected());
    }

    @Test
    public void everyItemMustBeChosenAndTheNewTotalAndLevelShow() {
        Activity assess = HealthNav.click(HealthNav.hub("张秀兰", 0), R.id.tv_assess_medical_record);
        // Saving with nothing chosen names the first missing category, 进餐.
        assess.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("您还没有评估进餐分值", HealthNav.toast());
        // Runs pending main-thread work so each toast and click is handled before the next step.
        AppRun.idle();
        // 进餐 3, 梳洗 1, 穿衣 0, 如厕 5: 活动 still missing.
        for (int id : new int[]{R.id.lin_eatTwo_ability_assess, R.id.lin_washTwo_ability_assess,
                R.id.lin_dressOne_ability_assess, R.id.lin_toiletThree_ability_assess}) {
            assess.findViewById(id).performClick();
            AppRun.idle();
        }
        assess.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("您还没有评估活动分值", HealthNav.toast());
        AppRun.idle();
        assess.findViewById(R.id.lin_activeOne_ability_assess).performClick();
        AppRun.idle();
        assess.findViewById(R.id.btn_toolbar_right).performClick();
        // The screen finishes only when the save succeeds, so this wait also proves that no toast
        // refused it.
        assertTrue(AppRun.waitUntil(assess::isFinishing));
        assertEquals("评估完成", HealthNav.toast());

        // Total 9 is the lowest 中度依赖 score; the list opened next shows it first.
        Activity list = AppRun.follow(assess);
        assertTrue(list instanceof AbilityListActivity);
        assertTrue(AppRun.waitUntil(() -> text(list, R.id.tv_dependLevel_ability_list).contains("中度依赖")));
        assertTrue(text(list, R.id.tv_score_ability_list).contains("9"));
        // Score and level are adjacent texts, so in the joined texts they appear as "9|中度依赖".
        assertTrue(HealthNav.texts(list), HealthNav.texts(list).contains("9|中度依赖"));
    }
}
