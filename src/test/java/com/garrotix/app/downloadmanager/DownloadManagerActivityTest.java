/*
 * Writes one PDF into the account's download folder, then checks that the download manager lists
 * it, opens it in another app and deletes it. The shadowed external storage has to point at the
 * root of ConfigInfo.DOWNLOAD_PATH. Permissions, and UserManager with its card and phone, are set
 * up before the activity is built. The folder name is the card followed by the phone, giving
 * "C-13800138000". The open and delete steps are asserted at once, with no waiting.
 */
package com.garrotix.app.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The download manager lists the account's download folder, opens a file with another app and
 * deletes one after the confirm dialog.
 */
public class DownloadManagerActivityTest extends AppTestCase {

    @Test
    public void listsOpensAndDeletesTheAccountsFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ConfigInfo.DOWNLOAD_PATH was fixed by the first test of this run; each test has its own external dir
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConfigInfo.DOWNLOAD_PATH.replace("/tzh/download/", "")));
        // Both storage permissions are granted before the activity exists, so its first load can
        // read the folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserManager.init(app);
        UserManager.getInstance().loadData();
        UserManager.getInstance().setCard("C-");
        UserManager.getInstance().setPhone("13800138000");
        File dir = new File(ConfigInfo.DOWNLOAD_PATH + "C-13800138000");
        // mkdirs returns false when the folder already exists, so isDirectory accepts a folder
        // left from earlier.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File contract = new File(dir, "contract.pdf");
        try (FileOutputStream out = new FileOutputStream(contract)) {
            out.write("%PDF-1.4".getBytes());
        }

        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the list is filled before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        XRecyclerView xrv = activity.findViewById(R.id.xrv);
        assertEquals(1, activity.adapter.getItemCount());
        // The app adapter reports 1 item, but the XRecyclerView counts its refresh header at
        // position 0, so the one file row sits at position 1.
        View row = xrv.findViewHolderForAdapterPosition(1).itemView;

        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file is handed over as a content URI under the app's fileProvider authority, not as
        // a file path.
        assertTrue(open.getData().toString().startsWith("content://com.garrotix.app.fileProvider/"));

        click(row, R.id.tv_check);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_delete);
        // The dialog's delete removes the file on disk and the adapter row before these checks
        // run.
        assertFalse(contract.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
