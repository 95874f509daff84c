/*
 * Tests the company-profile flow. A new account logs in and lands on the profile form. The form is
 * filled field by field, and submit is pressed after each gap so every validation toast is seen in
 * order: legal-person name, machine count, agreement. The stored profile is then read back on a
 * new info screen. The second test opens a refused profile, confirms the alter dialog, finds the
 * earlier values prefilled and resubmits it, which leaves it in review again.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.baiduditu.activity.BaiDuMapSelectAddressActivity;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The supplier completes its company profile after the first login, views it with its review
 * state, and sends a refused one back to review.
 */
public class ProfileTest extends SupplyTestCase {

    /**
     * Adds a GridPhotoInfo with the photo() path straight to the adapter, without going through
     * any picker screen.
     */
    private static void addPhoto(com.garrotix.app.photo.GridPhotoAdapter adapter) throws IOException {
        GridPhotoInfo info = new GridPhotoInfo();
        info.setLocalImgPah(photo());
        adapter.addData(info);
    }

    /**
     * Waits until the view holder at that adapter position is bound, then sets the text on that
     * row's EditText.
     */
    private static void typeInRow(RecyclerView rv, int position, int id, String text) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        ((EditText) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).setText(text);
    }

    @Test
    public void newSupplierCompletesItsProfile() throws IOException {
        ConcreteLoginActivity login = concreteLogin();
        type(login, R.id.et_number, "13950001001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        MyMessageActivity my = next(login, MyMessageActivity.class);
        // the area list comes first, then the stored profile
        waitFor(() -> "北京".equals(text(my, R.id.tv_area)) && "五号新混凝土".equals(text(my, R.id.tv_name)));

        click(my, R.id.rl_add);
        // The area list is searched from the root view of rvw's window. Clicking "天津" must replace
        // the loaded "北京".
        row(my.rvw.getRootView(), R.id.rvw, "天津").performClick();
        assertEquals("天津", text(my, R.id.tv_area));
        type(my, R.id.et_person_name, "Tom");
        click(my, R.id.tv_con);
        // A Latin legal-person name is refused with the Chinese-name prompt.
        assertEquals("法人姓名为汉字名!", ShadowToast.getTextOfLatestToast());
        type(my, R.id.et_person_name, "张三");
        type(my, R.id.et_max, "300");
        click(my, R.id.ll_site);
        Intent pick = routed(my, BaiDuMapSelectAddressActivity.class);
        AddressDetail address = new AddressDetail();
        address.setTitle("五号厂区");
        address.setDetail("北京市丰台区示例路5号");
        address.setLat(39.85);
        address.setLng(116.29);
        // The map picker's answer is delivered directly: the success result code plus an
        // AddressDetail under the result-data key.
        shadowOf(my).receiveResult(pick, BaiDuMapSelectAddressActivity.KEY_RESULT_CODE_SUCCESS,
                new Intent().putExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA, address));
        typeInRow(my.xrv, 0, R.id.et_model, "HBT80");
        typeInRow(my.xrv, 0, R.id.et_number, "0");
        click(my, R.id.tv_con);
        // A count of "0" is refused as not a positive integer, and "3" is then accepted.
        assertEquals("台数请输入正整数!", ShadowToast.getTextOfLatestToast());
        typeInRow(my.xrv, 0, R.id.et_number, "3");
        // Both photo grids get one photo before submitting, so the next refusal can only be the
        // unchecked agreement.
        addPhoto(my.adapter1);
        addPhoto(my.adapter2);
        click(my, R.id.tv_con);
        assertEquals("请阅读并同意示例平台《用户服务协议》", ShadowToast.getTextOfLatestToast());
        click(my, R.id.cb_check);
        click(my, R.id.tv_con);
        toast("提交成功");
        // After a successful submit, MainActivity is started with extra "code" equal to 2.
        assertEquals(2, routed(my, MainActivity.class).getIntExtra("code", 0));

        // A new info screen must show the in-review state plus the address, name and area that
        // were entered.
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        waitFor(() -> "审核中".equals(text(info, R.id.tv_type)));
        assertEquals("北京市丰台区示例路5号", text(info, R.id.tv_site));
        assertEquals("张三", text(info, R.id.tv_person_name));
        assertEquals("天津", text(info, R.id.tv_area));
    }

    @Test
    public void refusedProfileIsViewedAndSentBackToReview() {
        MainActivity main = login("13950001002");
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_me);
        MyInformationActivity info = next(main, MyInformationActivity.class);
        waitFor(() -> "审核不通过".equals(text(info, R.id.tv_type)));
        assertEquals("五号驳回混凝土", text(info, R.id.tv_company_name));
        assertEquals("北京", text(info, R.id.tv_area));

        click(info, R.id.tv_alter);
        // Altering a refused profile needs dialog confirmation before the form opens.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        MyMessageActivity my = next(info, MyMessageActivity.class);
        // Waits until the stored machine row has loaded: exactly one row, with number "2".
        waitFor(() -> my.adapter.getItemCount() == 1 && "2".equals(my.adapter.getItem(0).getNumber()));
        assertEquals("HBT60", my.adapter.getItem(0).getModel());
        assertEquals("赵六", ((EditText) my.findViewById(R.id.et_person_name)).getText().toString());
        // One existing photo is expected to be prefilled in the first grid.
        assertEquals(1, my.adapter1.getValidItemCount());
        // The agreement box must be checked again on resubmission.
        click(my, R.id.cb_check);
        click(my, R.id.tv_con);
        toast("提交成功");
        assertTrue(my.isFinishing());
        MyInformationActivity again = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        waitFor(() -> "审核中".equals(text(again, R.id.tv_type)));
    }
}
