/*
 * Logs in as the design institute (status 7) and opens the qualification list from the Me tab,
 * then deletes a seeded row in one test and adds a new row with a certificate photo in the other.
 * Each test starts with its own fresh login. The add test must pass the empty-field check and the
 * certificate check before it can submit. It then opens a new list screen to find the new entry.
 */
package com.garrotix.app.design.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.design.RoleTestCase;
import com.garrotix.app.design.home.activity.DesignActivity;

import org.junit.Test;

/** Design institute qualifications: list and delete, add with a certificate. */
public class QualificationTest extends RoleTestCase {

    /**
     * Seeded account for status 7, logged in with the default password "123456".
     */
    private static final String PHONE = "13980000001";

    @Test
    public void listsAndDeletesQualifications() {
        DesignQualificationActivity qualifications = me(login(7, PHONE, DesignActivity.class), R.id.ll_epc,
                DesignQualificationActivity.class);
        RecyclerView list = qualifications.findViewById(R.id.xrv);
        // rowWithText keeps laying the list out until a row containing "乙级" exists. The click then
        // goes to that row's own tv_delete, and the confirm dialog's tv_affirm sends the delete.
        click(rowWithText(list, "乙级"), R.id.tv_delete);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("删除成功");
        // The check is polled because the list reloads after the toast. Requiring "甲级" to still be
        // shown stops an empty or unloaded list from passing.
        waitFor(() -> shows(list, "甲级") && !shows(list, "乙级"));
    }

    @Test
    public void addsAQualificationWithItsCertificate() throws Exception {
        DesignQualificationActivity qualifications = me(login(7, PHONE, DesignActivity.class), R.id.ll_epc,
                DesignQualificationActivity.class);
        click(qualifications, R.id.tv_add);
        AddQualificationActivity add = next(qualifications, AddQualificationActivity.class);
        assertEquals("资质添加", text(add, R.id.tv_title));
        click(add, R.id.tv_con);
        // With both fields empty, submit must stop at this first check, before the certificate
        // check at the second submit.
        waitToast("请输入设计添加!");
        type(add, R.id.et_text, "丙级");
        type(add, R.id.et_text2, "园林行业");
        click(add, R.id.tv_con);
        waitToast("请上传证书图片!");
        click(add, R.id.iv_certificate);
        click(latestDialog().getWindow().getDecorView(), R.id.select);
        pickPhoto(add);
        // pickPhoto only delivers the gallery result. imgPathCertificate is set once the screen
        // handles that result, so the submit waits for it.
        waitFor(() -> add.imgPathCertificate != null);
        click(add, R.id.tv_con);
        waitToast("提交成功");
        assertTrue(add.isFinishing());

        // The new screen has to load the list again, and rowWithText keeps laying it out until the
        // "园林行业" row appears.
        DesignQualificationActivity again = open(DesignQualificationActivity.class);
        rowWithText(again.findViewById(R.id.xrv), "园林行业");
    }
}
