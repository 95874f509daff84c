/*
 * Robolectric tests of the purchaser's projects: publishing one through the form with its model
 * and supervisor pickers, opening projects from the status pages of ItemFragment, assigning a
 * supervisor, choosing suppliers among the quotes, downloading and uploading documents, and
 * following a running project's price changes. Most tests open a project through project(page,
 * name, screen); the others build the screen with a subject_id extra. Pickers that load data are
 * polled with waitFor, and dialogs are handled through latestDialog and its decor view.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.second.activity.AuditActivity;
import com.garrotix.app.buyer.second.activity.AwaitOfferActivity;
import com.garrotix.app.buyer.second.activity.ExaminationActivity;
import com.garrotix.app.buyer.second.activity.ModelActivity;
import com.garrotix.app.buyer.second.activity.OfferActivityActivity;
import com.garrotix.app.buyer.second.activity.PriceChangesActivity;
import com.garrotix.app.buyer.second.activity.PublishProjectActivity;
import com.garrotix.app.buyer.second.activity.PurchaseProgressActivity;
import com.garrotix.app.buyer.second.activity.QuoteInformationActivity;
import com.garrotix.app.buyer.second.activity.demand.WaitingForActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Publishing, listing and following projects. */
public class BuyerProjectTest extends BuyerTestCase {

    @Test
    public void publishesAProject() {
        Main2Activity main = login("13960000001");
        click(tab(main, R.id.ll_coupons, "ItemFragment"), R.id.tv_publish);
        PublishProjectActivity publish = next(main, PublishProjectActivity.class);
        // the date pickers are made when the form's data has come (PublishProjectActivity:354)
        waitFor(() -> {
            try {
                Field picker = PublishProjectActivity.class.getDeclaredField("montDayPicker3");
                picker.setAccessible(true);
                return picker.get(publish) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });

        // On the empty form, the project name is reported first.
        click(publish, R.id.tv_submit);
        assertToast("请输入项目名称!");
        type(publish, R.id.et_name3, "测试新发布项目");
        type(publish, R.id.et_number, "600");
        type(publish, R.id.et_site, "北京市海淀区测试路9号");
        // The start date cannot be picked before the quote deadline. The three dates are then 10,
        // 20 and 60 days ahead, so each comes after the one before it.
        click(publish, R.id.tv_start_time);
        assertToast("请选择报价截止时间");
        pickDate(publish, R.id.tv_time, daysFromNow(10));
        pickDate(publish, R.id.tv_start_time, daysFromNow(20));
        pickDate(publish, R.id.tv_end_time, daysFromNow(60));

        // the concrete models come from the model picker
        click(publish, R.id.ll_document);
        // The model picker is built from the for-result Intent. One of its three models is ticked
        // and submitted, and its result Intent is handed back to the form with RESULT_OK, as the
        // system would after the picker finishes.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        ModelActivity models = Robolectric.buildActivity(ModelActivity.class, pick.intent).setup().get();
        RecyclerView rows = models.findViewById(R.id.xrv);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(item(rows, 1), R.id.iv_check);
        click(models, R.id.tv_submit);
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        // idle gives the form the chance to handle the result before the supervisor dialog is
        // opened.
        idle();
        // the supervisor is picked in the form (row 0 is 待定)
        waitFor(() -> {
            click(publish, R.id.ll_supervisor);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        item(latestDialog().findViewById(R.id.xrv2), 1).performClick();
        assertEquals("测试监理甲", text(publish, R.id.tv_name2));

        // A payment limit of 30 is refused with the 24 ceiling message; 12 passes.
        type(publish, R.id.edit_time, "30");
        click(publish, R.id.tv_submit);
        assertToast("很抱歉 结款时限不能大于24!");
        type(publish, R.id.edit_time, "12");
        type(publish, R.id.et_text2, "80");
        click(publish, R.id.tv_submit);
        waitToast("已发布");
        assertTrue(publish.isFinishing());

        // it is listed under 审核中 and opens as a project under audit
        AuditActivity project = project(1, "测试新发布项目", AuditActivity.class);
        waitText(project, R.id.tv_subject_name, "测试新发布项目");
        assertEquals("C30", text(project, R.id.tv_model));
        // with the supervisor chosen at publishing
        waitText(project, R.id.tv_manage_name, "测试监理甲");
        assertEquals("测试监理公司", text(project, R.id.tv_manage_company));
        assertEquals("13960000041", text(project, R.id.tv_manage_phone));
    }

    @Test
    public void listsProjectsByStatusOpensOneAndShowsItsQuotes() {
        AwaitOfferActivity project = project(2, "测试等待报价项目", AwaitOfferActivity.class);
        waitText(project, R.id.tv_subject_name, "测试等待报价项目");
        assertEquals("北京市朝阳区示例路12号", text(project, R.id.tv_subject_address));
        assertEquals("现金", text(project, R.id.tv_way));
        // The test waits until ll_but is visible before tapping it. It opens the quotes: exactly
        // one, with no reject button.
        waitFor(() -> project.findViewById(R.id.ll_but).getVisibility() == View.VISIBLE);
        click(project, R.id.ll_but);
        QuoteInformationActivity quotes = next(project, QuoteInformationActivity.class);
        RecyclerView rows = quotes.findViewById(R.id.rv_quote);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("测试供应商甲", text(item(rows, 0), R.id.tv_name));
        assertEquals(View.GONE, quotes.findViewById(R.id.tv_reject).getVisibility());
    }

    @Test
    public void assignsASupervisorToAProject() {
        AuditActivity project = project(1, "测试待审核项目", AuditActivity.class);
        waitText(project, R.id.tv_subject_name, "测试待审核项目");
        // ll_add stays hidden until a supervisor is set. After the one-time choice is confirmed,
        // it shows and tv_manage is hidden.
        assertEquals(View.GONE, project.findViewById(R.id.ll_add).getVisibility());
        waitFor(() -> {
            click(project, R.id.tv_manage);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        RecyclerView supervisors = latestDialog().findViewById(R.id.xrv);
        item(supervisors, 0).performClick();
        assertEquals("监理选择后无法再次进行修改,请确认是否选择!", text(latestDialog().getWindow().getDecorView(), R.id.tv_text));
        click(latestDialog().getWindow().getDecorView(), R.id.tv_ok);
        waitFor(() -> project.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, project.findViewById(R.id.tv_manage).getVisibility());
        // the project shows the supervisor chosen, not the name it held before
        assertEquals("测试监理甲", text(project, R.id.tv_manage_name));
        assertEquals("13960000041", text(project, R.id.tv_manage_phone));
    }

    @Test
    public void choosesSuppliersAmongTheQuotes() {
        OfferActivityActivity project = project(3, "测试已报价项目", OfferActivityActivity.class);
        waitText(project, R.id.tv_subject_name, "测试已报价项目");
        click(project, R.id.tv_check);
        WaitingForActivity choose = next(project, WaitingForActivity.class);
        RecyclerView rows = choose.findViewById(R.id.rv_quote);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        click(choose, R.id.tv_submit);
        assertToast("请指定供应商!");
        // Ticking row 0, then row 1, then row 0 again leaves only row 1 selected, so the prompt
        // names one supplier.
        click(item(rows, 0), R.id.iv_check);
        click(item(rows, 1), R.id.iv_check);
        click(item(rows, 0), R.id.iv_check);
        click(choose, R.id.tv_submit);
        // the prompt names only the supplier still ticked
        assertEquals("您将指定“测试供应商丙”1家供应商为您供货，指定后不可修改，是否确认!",
                text(latestDialog().getWindow().getDecorView(), R.id.tv_title));
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("绑定成功");
        assertTrue(choose.isFinishing());
    }

    @Test
    public void downloadsAQuotesDocumentAmongTheQuotes() {
        login("13960000001");
        WaitingForActivity choose = Robolectric.buildActivity(WaitingForActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitingForActivity.class).putExtra("subject_id", 64)).setup().get();
        RecyclerView rows = choose.findViewById(R.id.rv_quote);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Storage permissions are granted before the tap. String.valueOf turns a missing toast
        // into the text null, which keeps the wait polling instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(item(item(rows, 0).findViewById(R.id.rv_document), 0), R.id.tv_name);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"));
    }

    @Test
    public void downloadsTheConfirmationLetterTemplate() {
        ExaminationActivity project = project(4, "测试审批中项目", ExaminationActivity.class);
        waitText(project, R.id.tv_subject_name, "测试审批中项目");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The template download uses the same permission grant and the same toast wait.
        click(project, R.id.ll_download);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"));
    }

    @Test
    public void uploadsTheConfirmationLetter() throws Exception {
        ExaminationActivity project = project(4, "测试审批中项目", ExaminationActivity.class);
        waitText(project, R.id.tv_subject_name, "测试审批中项目");
        // Confirming with no letter attached only raises a toast. After a photo is added, the
        // upload succeeds and the screen finishes.
        click(project, R.id.tv_confirm);
        assertToast("请上传电子确认涵!");
        pickPhoto(project, R.id.rv_confirm);
        click(project, R.id.tv_confirm);
        waitToast("确认函已上传");
        assertTrue(project.isFinishing());
    }

    @Test
    public void aSupervisorPickedThenCancelledDoesNotCountAsAssigned() throws Exception {
        login("13960000001");
        // 测试待审核项目 has no supervisor and no builder yet
        ExaminationActivity project = Robolectric.buildActivity(ExaminationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class).putExtra("subject_id", 62)).setup().get();
        waitText(project, R.id.tv_subject_name, "测试待审核项目");
        waitFor(() -> {
            click(project, R.id.tv_manage);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The supervisor row is picked, then tv_qx dismisses the confirm prompt. With the letter
        // attached, the supervisor is what is left to give, so the confirm must ask for one.
        item(latestDialog().findViewById(R.id.xrv), 0).performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_qx);
        pickPhoto(project, R.id.rv_confirm);
        click(project, R.id.tv_confirm);
        assertToast("请指定监理");
    }

    @Test
    public void aProjectWithoutASitePointStillShowsItsDetail() {
        ExaminationActivity project = project(4, "测试审批中项目", ExaminationActivity.class);
        // Project 4 has no site point, yet its address and both models are still shown.
        waitText(project, R.id.tv_subject_address, "北京市朝阳区示例路12号");
        assertEquals("C30,C35", text(project, R.id.tv_model));
    }

    @Test
    public void theProjectTabsKeepTheirStatusWhenTheScreenIsRecreated() {
        login("13960000001");
        ActivityController<Main2Activity> screen = Robolectric.buildActivity(Main2Activity.class).setup();
        ViewPager pages = tab(screen.get(), R.id.ll_coupons, "ItemFragment").findViewById(R.id.vp);
        pageRow(pages, 2, R.id.xrv, R.id.tv_name, "测试等待报价项目");

        // e.g. a rotation: the pager takes back the pages it had
        screen.recreate();
        // After recreate, the tab fragment is found again by its tag, and ll_coupons is clicked to
        // show it before its restored pager is used.
        idle();
        Fragment items = screen.get().getSupportFragmentManager().findFragmentByTag("ItemFragment");
        click(screen.get(), R.id.ll_coupons);
        ViewPager restored = items.getView().findViewById(R.id.vp);
        restored.setCurrentItem(2);
        idle();
        // These page fragments are children of ItemFragment, so the lookup goes through its child
        // fragment manager.
        Fragment waiting = items.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":2");
        RecyclerView rows = waiting.getView().findViewById(R.id.xrv);
        waitFor(() -> shows(rows, "测试等待报价项目"));
        // 等待报价 still lists only the projects waiting for quotes
        assertFalse(shows(rows, "测试进行中项目"));
    }

    /**
     * Every adapter position is checked for a matching tv_name; a list with no adapter gives
     * false.
     */
    private static boolean shows(RecyclerView rows, String name) {
        for (int p = 0; rows.getAdapter() != null && p < rows.getAdapter().getItemCount(); p++) {
            View shown = item(rows, p).findViewById(R.id.tv_name);
            if (shown != null && name.equals(text(shown, R.id.tv_name))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followsAnOngoingProjectAndItsPriceChanges() {
        PurchaseProgressActivity project = project(5, "测试进行中项目", PurchaseProgressActivity.class);
        // The running project shows its planned and used quantities and the roles handling review
        // and balance.
        waitText(project, R.id.tv_expect_total, "1000 立方");
        assertEquals("250 立方 / ", text(project, R.id.tv_actually_amount));
        assertEquals("项目经理", text(project, R.id.tv_review));
        assertEquals("财务", text(project, R.id.tv_balance));

        click(project, R.id.ll_but);
        PriceChangesActivity changes = next(project, PriceChangesActivity.class);
        RecyclerView rows = changes.findViewById(R.id.xrv);
        // Position 1 is read below, so the wait is for more than one row.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        assertEquals("测试供应商甲", text(item(rows, 1), R.id.tv_title));
        assertEquals("按施工地信息指导价上浮 2%", text(item(rows, 1), R.id.tv_percent2));
        assertEquals("2024-06-01 ～ 长期", text(item(rows, 1), R.id.tv_validity));
    }
}
