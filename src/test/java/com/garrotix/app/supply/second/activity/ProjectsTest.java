/*
 * Robolectric tests of the supplier's projects. They open projects that accept quotes, submit
 * quotes, and follow the supplier's own projects through the projects tab's six status pages: 全部,
 * 进行中, 审批中, 已报价, 已完成, 已作废. projects() selects a status page and waits for its view. openProject()
 * opens a named row and checks that the subject_id extra reached the new screen.
 * quotedWithADocument() quotes a project with a photo and a document attached, then sets up
 * storage and permissions so the download tests can save the document. pickDate() drives whichever
 * DatePickerDialog was shown last.
 */
package com.garrotix.app.supply.second.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.myactivity.AvailableProjectsActivity;
import com.garrotix.app.supply.me.activity.myactivity.ToQuoteActivity;
import com.garrotix.app.supply.second.bean.DocumentInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * The supplier finds projects open for quotes, quotes, and follows its own projects through their
 * states (approval letter, ongoing, price changes, rejected changes, completed, voided).
 */
public class ProjectsTest extends SupplyTestCase {

    /** The projects tab, page of the given tab index (全部, 进行中, 审批中, 已报价, 已完成, 已作废). */
    private static View projects(MainActivity main, int tab) {
        // ll_coupons switches the main screen to the projects tab, whose pager holds the six
        // status pages.
        click(main, R.id.ll_coupons);
        ViewPager vp = main.findViewById(R.id.vp);
        vp.setCurrentItem(tab);
        // The page's fragment view exists only after the pager has built it; waiting keeps row()
        // from receiving null.
        waitFor(() -> ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView() != null);
        return ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    private static <T extends android.app.Activity> T openProject(MainActivity main, int tab, int subjectId, Class<T> screen) {
        row(projects(main, tab), R.id.xrv, "五号项目" + subjectId).performClick();
        T opened = next(main, screen);
        // Checks that the row passed its project id on, so each screen loads the project that was
        // clicked.
        assertEquals(subjectId, opened.getIntent().getIntExtra("subject_id", 0));
        return opened;
    }

    /**
     * Months are zero-based as in DatePickerDialog, so (2030, 0, 15) is shown as 2030-01-15.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) latestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the positive button's listener and the text update before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void supplierFindsReadsAndQuotesAnOpenProject() throws IOException {
        MainActivity main = login("13800000001");
        // The fourth bottom tab, then ll_ppt, leads to the list of projects open for quotes.
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_ppt);
        AvailableProjectsActivity available = next(main, AvailableProjectsActivity.class);
        View open = row(available, R.id.xrv, "五号项目5003");
        assertTrue(shows(open, "您暂未参与"));
        open.performClick();
        ToQuoteActivity toQuote = next(available, ToQuoteActivity.class);
        waitFor(() -> "五号项目5003".equals(text(toQuote, R.id.tv_subject_name)));
        assertEquals("北京市朝阳区示例路12号", text(toQuote, R.id.tv_subject_address));

        click(toQuote, R.id.tv_submit);
        MyOfferActivity offer = next(toQuote, MyOfferActivity.class);
        // Waits for the adapter field, which the test fills directly further down.
        waitFor(() -> offer.adapter != null);
        type(offer, R.id.et_percent, "50");
        click(offer, R.id.tv_quit);
        // 50 is refused even though the message names 0-50, so the accepted range stops below 50;
        // 2 passes this check.
        assertEquals("报价数值范围在0-50之间!", ShadowToast.getTextOfLatestToast());
        type(offer, R.id.et_percent, "2");
        click(offer, R.id.tv_quit);
        assertEquals("未上传混凝土配合图片!", ShadowToast.getTextOfLatestToast());
        GridPhotoInfo mix = new GridPhotoInfo();
        mix.setLocalImgPah(photo());
        // The photo goes straight into the grid adapter, bypassing the picker, which is enough for
        // the missing-photo check to pass.
        offer.adapter.addData(mix);
        click(offer, R.id.image_icon);
        click(offer, R.id.tv_quit);
        // Submitting opens a confirmation dialog; the quote is sent only after tv_affirm in that
        // dialog is clicked.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("报价成功");
        assertTrue(offer.isFinishing());

        // A freshly built list reloads the projects, so the row's label changes from 您暂未参与 to
        // 您已报价.
        AvailableProjectsActivity again = Robolectric.buildActivity(AvailableProjectsActivity.class).setup().get();
        View quoted = row(again, R.id.xrv, "五号项目5003");
        assertTrue(shows(quoted, "您已报价"));
        quoted.performClick();
        QuoteActivity quote = next(again, QuoteActivity.class);
        waitFor(() -> text(quote, R.id.tv_percent).contains("2"));
    }

    /** Logs in, quotes the project with a document attached, and lets downloads be saved. */
    private static Intent quotedWithADocument(int subjectId) throws IOException {
        login("13800000001");
        // An intent with only the subject_id extra; buildActivity sets the component, and callers
        // reuse this intent for the screen they open.
        Intent project = new Intent().putExtra("subject_id", subjectId);
        MyOfferActivity offer = Robolectric.buildActivity(MyOfferActivity.class, project).setup().get();
        waitFor(() -> offer.adapter != null);
        type(offer, R.id.et_percent, "3.2");
        GridPhotoInfo mix = new GridPhotoInfo();
        mix.setLocalImgPah(photo());
        offer.adapter.addData(mix);
        DocumentInfo sheet = new DocumentInfo();
        sheet.setLocalPah(photo());
        // documentAdapter holds the attached files; this entry becomes row 0 of rv_document on the
        // quote screens.
        offer.documentAdapter.addData(sheet);
        click(offer, R.id.tv_quit);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("报价成功");

        // Stripping /tzh/download/ from DOWNLOAD_PATH leaves its root, which becomes the shadow
        // external storage, so the download folder lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConfigInfo.DOWNLOAD_PATH.replace("/tzh/download/", "")));
        // Both storage permissions are granted so the download is not stopped by a permission
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return project;
    }

    @Test
    public void documentOfAQuoteIsDownloaded() throws IOException {
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class, quotedWithADocument(5008)).setup().get();
        // Clicking the first document row starts the download; success is signalled only by the
        // toast prefix, because the storage path in it varies.
        clickRow(quote, R.id.rv_document, 0);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功,存储地址"));
    }

    @Test
    public void quotedProjectShowsTheQuoteGiven() {
        // Page 3 (已报价) opens QuoteActivity, which shows the stored percentage.
        QuoteActivity quote = openProject(login("13800000001"), 3, 5008, QuoteActivity.class);
        waitFor(() -> text(quote, R.id.tv_percent).contains("3.2"));
    }

    @Test
    public void approvalLetterIsUploaded() throws IOException {
        // Page 2 (审批中) opens the letter upload screen; submitting with no image is refused.
        ShortlistActivity letter = openProject(login("13800000001"), 2, 5004, ShortlistActivity.class);
        waitFor(() -> "五号项目5004".equals(text(letter, R.id.tv_subject_name)));
        click(letter, R.id.tv_submit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        GridPhotoInfo page = new GridPhotoInfo();
        page.setLocalImgPah(photo());
        letter.adapter.addData(page);
        click(letter, R.id.tv_submit);
        // This dialog's confirm button is tv_affirm3, not the tv_affirm used by the quote dialog.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm3);
        toast("提交成功");

        // After the upload, the same row on the same page opens Shortlist2Activity instead, so the
        // screen chosen depends on the project's progress.
        Shortlist2Activity uploaded = openProject(login("13800000001"), 2, 5004, Shortlist2Activity.class);
        waitFor(() -> "五号项目5004".equals(text(uploaded, R.id.tv_subject_name)));
    }

    @Test
    public void documentOfAQuoteIsDownloadedOnceTheLetterIsUploaded() throws IOException {
        Shortlist2Activity uploaded = Robolectric.buildActivity(Shortlist2Activity.class, quotedWithADocument(5005)).setup().get();
        clickRow(uploaded, R.id.rv_document, 0);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功,存储地址"));
    }

    @Test
    public void ongoingProjectIsViewedAndAPriceChangeRequested() {
        UnderwayActivity underway = openProject(login("13800000001"), 1, 5001, UnderwayActivity.class);
        waitFor(() -> "五号项目5001".equals(text(underway, R.id.tv_subject_name)));
        // tv_status is read through the activity field, because rows inside the screen have a view
        // with the same id.
        assertEquals("进行中", underway.tv_status.getText().toString());

        click(underway, R.id.tv_change);
        ChangeActivity change = next(underway, ChangeActivity.class);
        type(change, R.id.et_percent, "3");
        type(change, R.id.et_text, "五号砂石涨价");
        click(change, R.id.tv_submit);
        // Percentage and reason alone are refused; an effective date is required.
        assertEquals("请选择生效时间", ShadowToast.getTextOfLatestToast());
        click(change, R.id.tv_time);
        pickDate(2030, 0, 15);
        assertEquals("2030-01-15", text(change, R.id.tv_time));
        click(change, R.id.tv_submit);
        toast("提交成功");

        // A new UnderwayActivity reloads the change records, and the new one shows 待确认.
        UnderwayActivity again = Robolectric.buildActivity(UnderwayActivity.class,
                new Intent().putExtra("subject_id", 5001)).setup().get();
        View record = row(again, R.id.xrv, "五号砂石涨价");
        assertTrue(shows(record, "待确认"));
    }

    @Test
    public void effectiveDateOfAPriceChangeIsPickedAgainEarlier() {
        UnderwayActivity underway = openProject(login("13800000001"), 1, 5001, UnderwayActivity.class);
        click(underway, R.id.tv_change);
        ChangeActivity change = next(underway, ChangeActivity.class);
        click(change, R.id.tv_time);
        // The date is picked twice; the second, earlier pick must replace the first.
        pickDate(2030, 0, 15);
        click(change, R.id.tv_time);
        pickDate(2030, 0, 10);
        assertEquals("2030-01-10", text(change, R.id.tv_time));
    }

    @Test
    public void documentOfAnOngoingProjectsQuoteIsDownloaded() throws IOException {
        UnderwayActivity underway = Robolectric.buildActivity(UnderwayActivity.class, quotedWithADocument(5001)).setup().get();
        clickRow(underway, R.id.rv_document, 0);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功,存储地址"));
    }

    @Test
    public void rejectedPriceChangeIsShownBeforeTheFrozenProject() {
        // Project 5002 has a rejected price change, so its row opens HandleRejectionActivity,
        // listing the rejection reason together with the change's own reason.
        HandleRejectionActivity rejected = openProject(login("13800000001"), 1, 5002, HandleRejectionActivity.class);
        assertTrue(shows(row(rejected, R.id.rv_list, "涨幅过大"), "原材料涨价"));
        click(rejected, R.id.tv_quit);
        // Leaving the rejection screen goes on to the ongoing view of the same project.
        assertEquals(5002, next(rejected, UnderwayActivity.class).getIntent().getIntExtra("subject_id", 0));

        // Opening the same row again now reaches the ongoing view directly, showing the frozen
        // status.
        UnderwayActivity frozen = openProject(login("13800000001"), 1, 5002, UnderwayActivity.class);
        // the rows of the price change list have a tv_status too: the screen's own one
        waitFor(() -> "进行中（冻结中）".equals(frozen.tv_status.getText().toString()));
    }

    @Test
    public void documentOfACompletedProjectsQuoteIsDownloaded() throws IOException {
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, quotedWithADocument(5006)).setup().get();
        clickRow(complete, R.id.rv_document, 0);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功,存储地址"));
    }

    @Test
    public void completedAndVoidedProjectsAreViewed() {
        // Page 4 holds completed projects and page 5 voided ones; the voided screen shows who
        // cancelled.
        CompleteActivity complete = openProject(login("13800000001"), 4, 5006, CompleteActivity.class);
        waitFor(() -> "五号项目5006".equals(text(complete, R.id.tv_subject_name)));
        CancelActivity cancel = openProject(login("13800000001"), 5, 5007, CancelActivity.class);
        waitFor(() -> "采购方取消".equals(text(cancel, R.id.tv_cause)));
    }

    @Test
    public void recreatedProjectTabsKeepTheirStatus() {
        login("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting page 5 before recreating makes sure that page's fragment exists and is
        // restored.
        projects(main.get(), 5);
        main.recreate();
        // After recreation the projects tab is clicked again, so that ItemFragment is shown before
        // it is looked up.
        click(main.get(), R.id.ll_coupons);
        Fragment items = main.get().getSupportFragmentManager().findFragmentByTag("ItemFragment");
        // The pager sits inside ItemFragment, so its page fragments are in that fragment's child
        // manager, tagged with R.id.vp.
        View voided = items.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":5").getView();
        row(voided, R.id.xrv, "五号项目5007");
        RecyclerView rows = voided.findViewById(R.id.xrv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled so a holder is bound for it; a
            // position that is still unbound gives null and is skipped.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // Project 5008 belongs to 已报价, so no row of the restored voided page may show it.
            assertFalse(holder != null && shows(holder.itemView, "五号项目5008"));
        }
    }

    @Test
    public void aRecreatedTripsTabListsOnlyItsOwnDemandsTripsOfItsStatus() {
        login("13800000001");
        ActivityController<TrainNumberInformationActivity> trips = Robolectric.buildActivity(TrainNumberInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainNumberInformationActivity.class).putExtra("order_id", 5002)).setup();
        trips.recreate();
        View onTheWay = trips.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        row(onTheWay, R.id.xrv, "B5001");
        RecyclerView rows = onTheWay.findViewById(R.id.xrv);
        // Checking starts at position 1, and every bound row must show B5001, so the page lists
        // only this demand's trips in this status.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(rows.findViewHolderForAdapterPosition(i).itemView, "B5001"));
        }
    }
}
