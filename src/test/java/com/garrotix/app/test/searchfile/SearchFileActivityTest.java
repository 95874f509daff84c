/*
 * Robolectric tests of the file search screen. The screen walks external storage on a separate
 * thread, listing only office files, and shows 搜索完成 once the walk ends. A ticked file is returned
 * under list with result code 8. FileManager.manager is static, so it is cleared after each test.
 * The second test stops the walk halfway by holding the main message queue's lock, destroys the
 * screen, and checks that a new screen searches again from the start.
 */
package com.garrotix.app.test.searchfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The file search walks external storage for office files, the user ticks one and confirms; the
 * picked files go back under "list" with result code 8.
 */
public class SearchFileActivityTest extends AppTestCase {

    /** The single manager keeps the storage path and the finds of the test that made it. */
    @After
    public void forgetTheManager() {
        FileManager.manager = null;
    }

    @Test
    public void findsOfficeFilesAndReturnsTheTickedOnes() throws Exception {
        // Both storage permissions are granted so the walk can read external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        File offer = new File(docs, "offer.docx");
        offer.createNewFile();
        // The photo is a non-office file; the count of 1 below shows it was left out.
        new File(docs, "photo.jpg").createNewFile();

        SearchFileActivity activity = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        TextView tip = activity.findViewById(R.id.tv_tip);
        waitFor(() -> "搜索完成".contentEquals(tip.getText()));
        assertEquals(1, activity.adapter.getItemCount());

        XRecyclerView xrv = activity.findViewById(R.id.xrv);
        // Position 0 of the XRecyclerView is its header, so the only file is at adapter position
        // 1.
        xrv.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(activity, R.id.tv_confirm);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(8, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The result extras carry an ArrayList of SearchFileActivityInfo, whose getFile() is the
        // found file.
        ArrayList<?> list = (ArrayList<?>) result.getExtras().getSerializable("list");
        assertEquals(offer.getAbsolutePath(), ((SearchFileActivityInfo) list.get(0)).getFile().getAbsolutePath());
    }

    @Test
    public void aSearchLeftHalfWayRunsAgainWhenThePageReopens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three office files in three folders; a complete search finds all three.
        for (String path : new String[]{"a/offer.docx", "b/price.xlsx", "c/plan.pdf"}) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // The walk hands each find to the page through the main queue: holding the queue stops it at its first find.
        Thread[] walk = new Thread[1];
        // Posting to the main queue synchronizes on this queue object, so while the test holds it,
        // the walk thread blocks at its first find.
        synchronized (Looper.getMainLooper().getQueue()) {
            ActivityController<SearchFileActivity> first = Robolectric.buildActivity(SearchFileActivity.class).setup();
            walk[0] = FileManager.getManager().thread;
            // BLOCKED shows that the walk is stuck on the queue lock, mid-search, before the first
            // screen is destroyed.
            waitFor(() -> walk[0].getState() == Thread.State.BLOCKED);
            first.destroy();
        }
        // Leaving the block releases the lock; joining waits until the old walk has ended, so it
        // cannot add to the next screen's list.
        walk[0].join();

        // The reopened screen must start a fresh walk and list all three files, not keep a
        // half-done search.
        SearchFileActivity again = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        TextView tip = again.findViewById(R.id.tv_tip);
        waitFor(() -> "搜索完成".contentEquals(tip.getText()));
        assertEquals(3, again.adapter.getItemCount());
    }
}
