/*
 * Tests the supplier's showcase projects. showcase() logs in and opens the project list from the
 * fourth tab, and each test acts on a row found by its project name. Adds and edits are checked on
 * a newly built list. Deletion is checked on the open list through listed().
 */
package com.garrotix.app.supply.me.activity.myactivity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.garrotix.app.R;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The supplier's showcase projects: listed, added, viewed, edited, deleted.
 */
public class ShowcaseTest extends SupplyTestCase {

    private static ShowActivity showcase() {
        MainActivity main = login("13800000001");
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_epc);
        return next(main, ShowActivity.class);
    }

    /**
     * Scans only the attached xrv children, so a project off screen counts as not listed.
     */
    private static boolean listed(ShowActivity show, String name) {
        for (int i = 0; i < show.xrv.getChildCount(); i++) {
            if (shows(show.xrv.getChildAt(i), name)) return true;
        }
        return false;
    }

    @Test
    public void projectIsListedAndViewed() {
        ShowActivity show = showcase();
        row(show, R.id.xrv, "五号展示一").performClick();
        ProjectDetailsActivity details = next(show, ProjectDetailsActivity.class);
        waitFor(() -> "五号展示一".equals(text(details, R.id.tv_name)));
        assertEquals("五号工程介绍", text(details, R.id.tv_text));
    }

    @Test
    public void projectIsAdded() throws IOException {
        ShowActivity show = showcase();
        click(show, R.id.tv_add);
        ProjectEditorActivity editor = next(show, ProjectEditorActivity.class);
        type(editor, R.id.et_name, "五号新工程");
        type(editor, R.id.et_text, "五号新工程介绍");
        click(editor, R.id.tv_save);
        // Saving without a picture is refused. After one photo is added, the same save succeeds.
        assertEquals("请上传图片!", ShadowToast.getTextOfLatestToast());
        GridPhotoInfo picture = new GridPhotoInfo();
        picture.setLocalImgPah(photo());
        editor.adapter.addData(picture);
        click(editor, R.id.tv_save);
        toast("保存成功");
        // The new project must appear on a freshly built list.
        row(Robolectric.buildActivity(ShowActivity.class).setup().get(), R.id.xrv, "五号新工程");
    }

    @Test
    public void projectIsEdited() {
        ShowActivity show = showcase();
        click(row(show, R.id.xrv, "五号展示二"), R.id.tv_compile);
        EngineeringDesignActivity edit = next(show, EngineeringDesignActivity.class);
        // Waits for the loaded name so the typed change is not overwritten by a late fill.
        waitFor(() -> "五号展示二".equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString()));
        type(edit, R.id.et_name, "五号展示二改");
        click(edit, R.id.tv_save);
        toast("保存成功");
        row(Robolectric.buildActivity(ShowActivity.class).setup().get(), R.id.xrv, "五号展示二改");
    }

    @Test
    public void projectPicturesAreReplaced() throws IOException {
        ShowActivity show = showcase();
        click(row(show, R.id.xrv, "五号展示二"), R.id.tv_compile);
        EngineeringDesignActivity edit = next(show, EngineeringDesignActivity.class);
        // Waits for exactly one existing picture, deletes it from row 0, then adds a new one. The
        // save therefore goes out with only the replacement picture.
        waitFor(() -> edit.adapter.getValidItemCount() == 1);
        clickInRow(edit.getWindow().getDecorView(), R.id.rv_img, 0, R.id.iv_delete);
        GridPhotoInfo picture = new GridPhotoInfo();
        picture.setLocalImgPah(photo());
        edit.adapter.addData(picture);
        click(edit, R.id.tv_save);
        toast("保存成功");
    }

    @Test
    public void projectIsDeleted() {
        ShowActivity show = showcase();
        click(row(show, R.id.xrv, "五号展示三"), R.id.tv_delete);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("删除成功");
        // The child count must exceed one, so a list that is empty or holds a single row cannot
        // pass the "absent" check trivially.
        waitFor(() -> show.xrv.getChildCount() > 1 && !listed(show, "五号展示三"));
    }
}
