/*
 * Checks the two upload helpers against real temp files so local paths exist: GridPhotoManager
 * uploads the photos held by a GridPhotoAdapter and reports a code to its listener, and
 * FileUploadManager appends files handed back by the file picker to a DocumentAdapter. In the
 * photo case the test fills the adapter, starts the upload and waits for any code, then checks
 * both net paths and the joined path string. In the document case an entry with a server path is
 * already present and the picked file must land after it.
 */
package com.garrotix.app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.supply.second.adapter.DocumentAdapter;
import com.garrotix.app.supply.second.bean.DocumentInfo;
import com.garrotix.app.test.searchfile.SearchFileActivityInfo;
import com.garrotix.app.utils.ProjectUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Picked photos sit before the add tile and are uploaded one after another through
 * upload/upload_file; each returned path lands in netImgPath, then the listener hears 1.
 */
public class GridPhotoManagerTest extends AppTestCase {

    @Test
    public void uploadsEachPickedPhotoInTurn() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        GridPhotoAdapter adapter = new GridPhotoAdapter(activity);
        adapter.initGridPhoto(new RecyclerView(activity), 6, 3, new Dialog(activity));
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Each photo is a temp file holding three bytes, enough for a readable local path.
            File photo = File.createTempFile("photo", name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{1, 2, 3});
            }
            GridPhotoInfo info = new GridPhotoInfo();
            info.setLocalImgPah(photo.getAbsolutePath());
            adapter.addData(info);
        }
        // Two photos count as valid while position 2 has no local path: the add tile follows the
        // photos and is left out of the valid count.
        assertEquals(2, adapter.getValidItemCount());
        assertNull(adapter.getItem(2).getLocalImgPah());

        // A one-element array lets the listener lambda record the code; 0 means nothing was
        // reported yet, so the wait ends on the first code of any value.
        int[] result = new int[1];
        new GridPhotoManager(activity, adapter, (code, msg) -> result[0] = code, 6).startUploadFile();
        waitFor(() -> result[0] != 0);

        assertEquals(1, result[0]);
        assertFalse(adapter.getItem(0).getNetImgPath().isEmpty());
        assertFalse(adapter.getItem(1).getNetImgPath().isEmpty());
        // A comma in the joined list shows both returned paths went into the string, not just one.
        assertTrue(ProjectUtil.getImgListStrFromAdapter(adapter).contains(","));
    }

    @Test
    public void aPickedFileJoinsADocumentUploadedBefore() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DocumentAdapter adapter = new DocumentAdapter(activity);
        DocumentInfo uploaded = new DocumentInfo();
        uploaded.setNetPath("upload/offer.pdf");
        adapter.addData(uploaded);
        File picked = File.createTempFile("offer", ".docx");
        ArrayList<SearchFileActivityInfo> list = new ArrayList<>();
        list.add(new SearchFileActivityInfo(picked));

        // The picker's list extra carries SearchFileActivityInfo entries; after this call the
        // picked file sits at position 1, behind the entry already uploaded.
        new FileUploadManager(activity, adapter, null, 5).onActivityResult(101, 8, new Intent().putExtra("list", list));

        assertEquals(2, adapter.getValidItemCount());
        assertEquals(picked.getAbsolutePath(), adapter.getItem(1).getLocalPah());
    }
}
