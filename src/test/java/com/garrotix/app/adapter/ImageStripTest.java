/*
 * Logs in as a supplier, opens the company page from the me tab and waits for its two-image strip.
 * It then taps the second image and checks that a new full-screen dialog shows and that a tap on
 * its picture closes it.
 */
package com.garrotix.app.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.myactivity.MyInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The agreement pages of the supplier's company page are a strip; a tap previews one full screen. */
public class ImageStripTest extends SupplyTestCase {

    @Test
    public void tappedImageOpensAFullScreenPreview() {
        MainActivity main = login("13940000001");
        click(main, R.id.ll_fourth);
        // The me tab's fragment is looked up by tag, so its own views are searched rather than the
        // whole activity.
        View me = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        click(me, R.id.ll_me);
        MyInformationActivity info = next(main, MyInformationActivity.class);
        RecyclerView strip = info.findViewById(R.id.rv);
        // The strip fills only after the backend answers, so the test waits for both items.
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        assertTrue(strip.getAdapter() instanceof Iv_Icon_Adapter);

        // The dialog before the tap is kept, so assertNotSame proves the tap created a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Row index 1 is the second image of the strip.
        clickInRow(info.getWindow().getDecorView(), R.id.rv, 1, R.id.image);
        Dialog preview = latestDialog();
        assertNotSame(before, preview);
        assertTrue(preview.isShowing());
        // a tap on the picture closes it
        ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The picture is the content's only child, and its click listener dismisses the dialog.
        assertFalse(preview.isShowing());
    }
}
