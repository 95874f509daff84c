/*
 * Robolectric tests of the purchaser's company profile: a new account filling in and submitting
 * the profile form for audit, the profile screen with its audit state, and editing it again. Three
 * tests repeat the recreate-during-rejection check for orders, completions and price changes. Each
 * builds the detail screen from the Intent its list started, so the screen can be recreated with a
 * rejection half entered. The last test checks that the requests made while the profile loads keep
 * the token out of their addresses.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrotix.app.R;
import com.garrotix.app.baiduditu.activity.BaiDuMapSelectAddressActivity;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.me.activity.AuditsCompletedActivity;
import com.garrotix.app.buyer.me.activity.CompletedAuditActivity;
import com.garrotix.app.buyer.me.activity.ChangePendingActivity;
import com.garrotix.app.buyer.me.activity.ChangeRejectedActivity;
import com.garrotix.app.buyer.me.activity.IssuedAuditActivity;
import com.garrotix.app.buyer.me.activity.MeInformationActivity;
import com.garrotix.app.buyer.me.activity.MyMessageActivity;
import com.garrotix.app.buyer.me.activity.PriceChangeActivity;
import com.garrotix.app.buyer.me.activity.PublishToAuditActivity;
import com.garrotix.app.supply.me.activity.login.PurchaserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import okhttp3.HttpUrl;

/** The company profile sent for audit, and the profile with its audit state. */
public class BuyerInfoTest extends BuyerTestCase {

    @Test
    public void aNewPurchaserCompletesTheProfileForAudit() throws Exception {
        // An account whose profile is not complete is sent from login to the MyMessageActivity
        // form, not the main screen, and the form opens with the company name filled in.
        PurchaserActivity login = Robolectric.buildActivity(PurchaserActivity.class).setup().get();
        type(login, R.id.et_number, "13960000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        MyMessageActivity profile = next(login, MyMessageActivity.class);
        waitText(profile, R.id.tv_name, "测试采购二公司");

        // When the empty form is submitted, the legal person's name is reported first.
        click(profile, R.id.tv_con);
        assertToast("请输入法人姓名");
        type(profile, R.id.et_person_name, "张三");

        click(profile, R.id.ll_site);
        // The address row starts the map picker for a result. The test answers it with an
        // AddressDetail under KEY_RESULT_DATA and the picker's success code, and the form then
        // shows the detail line, not the title.
        ShadowActivity.IntentForResult map = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(BaiDuMapSelectAddressActivity.class.getName(), map.intent.getComponent().getClassName());
        AddressDetail address = new AddressDetail();
        address.setTitle("测试大厦");
        address.setDetail("北京市海淀区测试路20号");
        address.setLat(39.95);
        address.setLng(116.31);
        shadowOf(profile).receiveResult(map.intent, BaiDuMapSelectAddressActivity.KEY_RESULT_CODE_SUCCESS,
                new Intent().putExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA, address));
        assertEquals("北京市海淀区测试路20号", text(profile, R.id.tv_site));

        // the area list opens under its row: 天津 is chosen
        click(profile, R.id.ll_add);
        // The area list is a PopupWindow; position 1 of its rvw recycler is chosen.
        item(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvw), 1).performClick();
        assertEquals("天津", text(profile, R.id.tv_area));

        // Each of the two image lists gets a photo, so that the agreement is the only thing left
        // when the form is submitted.
        pickPhoto(profile, R.id.rv_list);
        pickPhoto(profile, R.id.img_list);
        click(profile, R.id.tv_con);
        // With every field filled, only the unticked cb_check agreement blocks the submit.
        assertToast("请阅读并同意示例平台《用户服务协议》");
        click(profile, R.id.cb_check);
        click(profile, R.id.tv_con);
        waitToast("提交成功");
        // After submission, the main screen is started with the code extra set to 2.
        assertEquals(2, next(profile, Main2Activity.class).getIntent().getExtras().getInt("code"));
        // A newly built profile screen reads back what was submitted.
        MeInformationActivity info = Robolectric.buildActivity(MeInformationActivity.class).setup().get();
        waitText(info, R.id.tv_person_name, "张三");
        assertEquals("天津", text(info, R.id.tv_area));
    }

    @Test
    public void showsTheProfileAndItsAuditState() {
        Main2Activity main = login("13960000001");
        click(tab(main, R.id.ll_fourth, "MeFragment"), R.id.ll_me);
        MeInformationActivity profile = next(main, MeInformationActivity.class);
        waitText(profile, R.id.tv_type, "审核通过");
        assertEquals("李明", text(profile, R.id.tv_person_name));
        assertEquals("北京", text(profile, R.id.tv_area));

        // editing sends the profile for audit again
        click(profile, R.id.tv_alter);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        // Confirming the edit prompt opens the profile form with the same code 2 as after a first
        // submission.
        assertEquals(2, next(profile, MyMessageActivity.class).getIntent().getExtras().getInt("code"));
    }

    @Test
    public void showsTheProfileOfACompanyWithoutALocationYet() {
        PurchaserActivity login = Robolectric.buildActivity(PurchaserActivity.class).setup().get();
        type(login, R.id.et_number, "13960000004");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // This account also lands on the form. The profile screen is then built directly and must
        // still load, even though the company has no location.
        next(login, MyMessageActivity.class);
        MeInformationActivity info = Robolectric.buildActivity(MeInformationActivity.class).setup().get();
        waitText(info, R.id.tv_type, "未审核");
        assertEquals("测试采购四公司", text(info, R.id.tv_name));
    }

    /** Here, not in BuyerAuditTest: 测试二号楼浇筑 is the only order waiting for audit, and that class approves it. */
    @Test
    public void aRejectionStaysARejectionWhenTheOrderScreenIsRecreated() {
        // The rejection is entered on a detail screen built from the Intent the list started, so
        // recreate can be called on it. The order must then appear on page 3 of a new issued list,
        // the page that holds rejected orders.
        Main2Activity main = login("13960000001");
        click(tab(main, R.id.ll_fourth, "MeFragment"), R.id.ll_issued_audit);
        IssuedAuditActivity list = next(main, IssuedAuditActivity.class);
        click(pageRow(list.findViewById(R.id.vp), 1, R.id.xrv, R.id.tv_name, "测试二号楼浇筑"), R.id.tv_check);
        ActivityController<PublishToAuditActivity> order =
                Robolectric.buildActivity(PublishToAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(order.get(), R.id.tv_order_name, "测试二号楼浇筑");
        click(order.get(), R.id.rb2);
        type(order.get(), R.id.edit_text, "方量不符");
        // recreate rebuilds the screen from its saved state, and the same order must load again
        // before the submit.
        order.recreate();
        waitText(order.get(), R.id.tv_order_name, "测试二号楼浇筑");
        click(order.get(), R.id.tv_submit);
        waitToast("已提交");
        pageRow(Robolectric.buildActivity(IssuedAuditActivity.class).setup().get().findViewById(R.id.vp), 3,
                R.id.xrv, R.id.tv_name, "测试二号楼浇筑");
    }

    /** Here, not in BuyerAuditTest: 测试一号楼浇筑 is the only completion waiting for audit, and that class rejects it. */
    @Test
    public void aRejectionStaysARejectionWhenTheCompletionScreenIsRecreated() {
        // A completion follows the same steps, but it is recognised by its tv_instructions text
        // rather than by its name.
        Main2Activity main = login("13960000001");
        click(tab(main, R.id.ll_fourth, "MeFragment"), R.id.ll_complete_review);
        AuditsCompletedActivity list = next(main, AuditsCompletedActivity.class);
        click(pageRow(list.findViewById(R.id.vp), 1, R.id.xrv, R.id.tv_name, "测试一号楼浇筑"), R.id.tv_check);
        ActivityController<CompletedAuditActivity> order =
                Robolectric.buildActivity(CompletedAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(order.get(), R.id.tv_instructions, "第一批完成");
        click(order.get(), R.id.rb2);
        type(order.get(), R.id.edit_text, "方量不符");
        order.recreate();
        waitText(order.get(), R.id.tv_instructions, "第一批完成");
        click(order.get(), R.id.tv_submit);
        waitToast("已提交");
        pageRow(Robolectric.buildActivity(AuditsCompletedActivity.class).setup().get().findViewById(R.id.vp), 3,
                R.id.xrv, R.id.tv_name, "测试一号楼浇筑");
    }

    /** Here, not in BuyerAuditTest: 测试供应商甲's change is the only one waiting for audit, and that class approves it. */
    @Test
    public void aRejectionStaysARejectionWhenThePriceChangeScreenIsRecreated() {
        Main2Activity main = login("13960000001");
        click(tab(main, R.id.ll_fourth, "MeFragment"), R.id.ll_changes_audit);
        PriceChangeActivity list = next(main, PriceChangeActivity.class);
        click(pageRow(list.findViewById(R.id.vp), 1, R.id.xrv, R.id.tv_supplier, "测试供应商甲"), R.id.tv_check);
        ActivityController<ChangePendingActivity> change =
                Robolectric.buildActivity(ChangePendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(change.get(), R.id.tv_change, "按施工地信息指导价上浮2%");
        click(change.get(), R.id.rb2);
        type(change.get(), R.id.edit_text, "依据不足");
        change.recreate();
        waitText(change.get(), R.id.tv_change, "按施工地信息指导价上浮2%");
        click(change.get(), R.id.tv_submit);
        waitToast("已提交");
        // The rejected change is opened straight from record_id 61 and must show the 已驳回 status.
        Intent rejected = new Intent(RuntimeEnvironment.getApplication(), ChangeRejectedActivity.class).putExtra("record_id", 61);
        waitText(Robolectric.buildActivity(ChangeRejectedActivity.class, rejected).setup().get(), R.id.tv_type, "已驳回");
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The addresses are gathered from before login and checked only once the audit state is
        // shown, so the profile request has been made by then.
        List<HttpUrl> sent = addressesSent();
        Main2Activity main = login("13960000001");
        click(tab(main, R.id.ll_fourth, "MeFragment"), R.id.ll_me);
        MeInformationActivity profile = next(main, MeInformationActivity.class);
        waitText(profile, R.id.tv_type, "审核通过");
        assertNoTokenInAddresses(sent);
    }
}
