/*
 * Posts a new demand as builder 13970000004. The form first refuses a submit with no project, then
 * takes a project, a supplier, a C30 model with its quantity, a name, and start and end times. On
 * success it returns to Main4Activity. pickTime and shown drive the platform date and time pickers
 * through Robolectric's list of shown dialogs.
 */
package com.garrotix.app.build.me;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.demand.activity.SecondActivity;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.activity.PostDemandActivity;
import com.garrotix.app.build.me.fragment.MeFragment;
import com.garrotix.app.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The builder posts a demand for a project; it then waits for review in the project's order list. */
public class PostDemandTest extends RoleTestCase {

    /** Picks the date (days from today) and the time on the picker the row opens. */
    private static void pickTime(PostDemandActivity post, int row, int days) {
        // The row opens a DatePickerDialog, and after the date is accepted a TimePickerDialog,
        // whose time is kept at its default.
        click(post, row);
        DatePickerDialog date = shown(DatePickerDialog.class);
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so an offset past the month's last day
        // lands in the next month.
        c.add(Calendar.DATE, days);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button of a platform AlertDialog has the id android.R.id.button1.
        click(date.getButton(DialogInterface.BUTTON_POSITIVE), android.R.id.button1);
        TimePickerDialog time = shown(TimePickerDialog.class);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE), android.R.id.button1);
    }

    private static <T> T shown(Class<T> type) {
        // A one-element array lets the lambda record the dialog, since a lambda cannot assign a
        // local variable. When several dialogs match, the last one in the shown list wins.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) found[0] = d;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void postsADemandThatWaitsForReview() {
        Main4Activity main = loginBuilder("13970000004");
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), R.id.ll_post);
        PostDemandActivity post = next(main, PostDemandActivity.class);
        click(post, R.id.tv_submit);
        waitToast("请先选择项目!");

        click(post, R.id.ll_supper);
        clickRow(dialog(R.id.rv_supper).findViewById(R.id.rv_supper), 0);
        waitText(post, R.id.et_search_address, "北京市测试区七一路1号");
        // the suppliers of the project may still be loading: a tap before they arrive only toasts
        waitFor(() -> {
            click(post, R.id.ll_supervisor);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_super_visor) != null;
        });
        clickRow(dialog(R.id.rv_super_visor).findViewById(R.id.rv_super_visor), 0);
        assertEquals("测试混凝土公司", text(post, R.id.tv_name2));

        click(post, R.id.ll_model);
        View models = dialog(R.id.rv_model);
        RecyclerView rv = models.findViewById(R.id.rv_model);
        clickInRow(rv, rowWith(rv, R.id.tv_model, "C30"), R.id.iv_check);
        click(models, R.id.tv_submit);
        assertEquals("C30", text(post, R.id.tv_model));
        type(post, R.id.et_max, "50");
        click(post, R.id.tv_add);
        // tv_add must turn the chosen model and quantity 50 into one row of rv_list.
        waitFor(() -> ((RecyclerView) post.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);

        type(post, R.id.tv_name, "七一新发布需求");
        pickTime(post, R.id.ll_start_time, 2);
        // The start is two days ahead and the end five days ahead, both at the default time, so
        // the end falls after the start.
        pickTime(post, R.id.ll_end_time, 5);
        click(post, R.id.tv_submit);
        waitToast("提交成功");
        assertEquals(5, next(post, Main4Activity.class).getIntent().getExtras().getInt("code"));

        // Subject id 71 is set on UserManager before SecondActivity is built with no intent. The
        // new demand must then appear on page 1 of its list.
        UserManager.getInstance().setSubject_id(71);
        SecondActivity orders = Robolectric.buildActivity(SecondActivity.class).setup().get();
        RecyclerView inReview = rv(page(orders, 1));
        rowWith(inReview, R.id.tv_title, "七一新发布需求");
    }
}
