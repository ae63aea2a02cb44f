/*
 * Drives the secret album screens under Robolectric against the app's own SQLite tables. Tests
 * seed album and content rows directly through DBHelper, then check both the widgets and the rows
 * after each click. Each helper opens its own writable database and closes it, so every read sees
 * what the activities have committed. Activities are built with Robolectric and followed with
 * startNext. Dialogs are taken as the latest one shown and confirmed through their positive
 * button, with idle after each step so posted work runs before the assertions. Picker answers are
 * fed back with receiveResult on the intent that the activity started for a result.
 */
package com.gartaro.wxtd.album;

import static com.gartaro.wxtd.TestUtil.idle;
import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.TestUtil.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The secret album's screens: albums, an album's files and the full-screen view.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Before
    public void externalStorageExists() {
        // AlbumFilesActivity's permission check asks Environment.isExternalStorageManager(), which
        // needs an external storage directory; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Each call builds a new helper on the application context and returns a database that the
     * caller must close, so no handle is held across activity code.
     */
    private static SQLiteDatabase db() {
        return new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * The type is stored as given: "0" is used for picture albums and "1" for video ones, which is
     * the value the create dialog stores when its video button is checked. The id is the long from
     * insert cast to int; a failed insert gives -1, and that value would be passed on as the id.
     */
    private static int addAlbum(String name, String type, int count, String cover) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        values.put("cover", cover);
        values.put("count", count);
        SQLiteDatabase db = db();
        int id = (int) db.insert("album", null, values);
        db.close();
        return id;
    }

    /**
     * Writes a real PNG into the app's external files directory under the given name, then records
     * the album, name, type and absolute path in content, so the pager and the delete step find a
     * file that exists. Reusing a name overwrites the file.
     */
    private static File addFile(int albumId, String name, String type) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        writePicture(file);
        ContentValues values = new ContentValues();
        values.put("album_id", albumId);
        values.put("name", name);
        values.put("type", type);
        values.put("path", file.getAbsolutePath());
        SQLiteDatabase db = db();
        db.insert("content", null, values);
        db.close();
        return file;
    }

    private static void writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed to PNG makes a small decodable image. Files named .mp4 get
            // the same PNG bytes, because these tests only need the file to exist at that path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The album row: name, type, cover, count. */
    private static String[] album(int id) {
        SQLiteDatabase db = db();
        // The id goes in as a bound string argument. The method returns null when no row matches,
        // so album(id)[n] would then throw. Count is read with getString, which is why the tests
        // compare it with "1".
        try (Cursor c = db.rawQuery("select name, type, cover, count from album where _id = ?", new String[]{"" + id})) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)} : null;
        } finally {
            db.close();
        }
    }

    private static long rows(String table) {
        SQLiteDatabase db = db();
        try {
            // Counts every row of the table. The finally block closes the database even if the
            // count throws.
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    /**
     * Clicking the positive button runs the dialog's listener, and idle runs whatever that
     * listener posted. The dialog can stay open when its input is rejected, as happens with an
     * empty album name.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Skips the albums screen and builds the activity directly from the three extras it reads. The
     * keys must match the ones the activity looks up.
     */
    private static AlbumFilesActivity openAlbum(int albumId, String name, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumFilesActivity.class)
                .putExtra("albumName", name).putExtra("albumId", albumId).putExtra("albumType", type);
        AlbumFilesActivity files = Robolectric.buildActivity(AlbumFilesActivity.class, intent).setup().get();
        idle();
        return files;
    }

    private static ViewPagerActivity viewFile(AlbumFilesActivity files, int position) {
        GridView grid = files.findViewById(R.id.gv_album_files);
        // performItemClick needs a view, so getView with a null convertView builds a fresh one for
        // that position. The position is also passed as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return startNext(files);
    }

    @Test
    public void createRenameAndDeleteAnAlbum() {
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        albums.findViewById(R.id.album_btn_add).performClick();
        idle();
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with an empty name shows the empty-name toast and leaves the dialog showing.
        confirm(create);
        assertEquals("相册名称不能为空", lastToast());
        assertTrue(create.isShowing());
        ((EditText) create.findViewById(R.id.et_album_name)).setText("旅行");
        ((RadioButton) create.findViewById(R.id.rb_video)).setChecked(true);
        confirm(create);
        GridView grid = albums.findViewById(R.id.gv_album);
        assertEquals(1, grid.getAdapter().getCount());
        // The new album's id is read from the adapter's item so that its row can be looked up in
        // the database.
        int id = ((AlbumDataBean) grid.getAdapter().getItem(0)).getId();
        assertEquals("旅行", album(id)[0]);
        assertEquals("1", album(id)[1]);

        // The settings icon sits in a row view freshly built for position 0. In the dialog it
        // opens, tv_item1 leads to the rename dialog and tv_item2 leads to the delete
        // confirmation.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_album_set).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item1).performClick();
        idle();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.et_renamealbum_name)).setText("海边");
        confirm(rename);
        assertEquals("海边", album(id)[0]);

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_album_set).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        idle();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        // Deleting empties both the table and the grid's adapter.
        assertEquals(0, rows("album"));
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void addingAFileNeedsVipThenMovesThePictureIn() throws Exception {
        int id = addAlbum("日常", "0", 0, "");
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        GridView grid = albums.findViewById(R.id.gv_album);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AlbumFilesActivity files = startNext(albums);

        // While isAuthed is false, the add button shows the VIP toast and starts a page. The loop
        // then checks that BuyFragment is among that page's fragments.
        files.findViewById(R.id.album_files_btn_add).performClick();
        assertEquals("请开通VIP获得隐私相册全部功能", lastToast());
        FragmentActivity buy = startNext(files);
        boolean buyShown = false;
        for (Fragment f : buy.getSupportFragmentManager().getFragments()) {
            buyShown |= f instanceof BuyFragment;
        }
        assertTrue(buyShown);

        // Once the static flag is set, the same button starts a pick for a result instead, and
        // that intent is kept to answer it.
        MyApp.authAndConfigVo.isAuthed = true;
        files.findViewById(R.id.album_files_btn_add).performClick();
        Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(files.getFilesDir(), "photo.png");
        writePicture(picked);
        // Answers the pick with a file URI, as a gallery would, and this runs the activity's
        // result handling.
        shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        File moved = new File(files.getExternalFilesDir(null), "photo.png");
        assertTrue(moved.exists());
        // The picture is moved, not copied: it now exists under the same name in the external
        // files directory and is gone from its source.
        assertFalse(picked.exists());
        assertEquals(1, rows("content"));
        // The cover becomes the moved file's path, and the count goes from the seeded 0 to 1.
        assertEquals(moved.getAbsolutePath(), album(id)[2]);
        assertEquals("1", album(id)[3]);
        assertEquals(1, ((GridView) files.findViewById(R.id.gv_album_files)).getAdapter().getCount());

        // A picture of the same name from another folder is kept beside the first.
        File again = new File(files.getCacheDir(), "photo.png");
        writePicture(again);
        shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(again)));
        assertTrue(moved.exists());
        // AlbumFilesActivity.data is a static list of the shown files. Its second entry gets a
        // path different from the first, and the first file is left in place.
        assertNotEquals(moved.getAbsolutePath(), AlbumFilesActivity.data.get(1).getPath());
        assertTrue(new File(AlbumFilesActivity.data.get(1).getPath()).exists());
    }

    @Test
    public void aVideoAlbumPicksVideosAndKeepsSameNamedOnes() throws Exception {
        int id = addAlbum("视频", "1", 0, "");
        AlbumFilesActivity files = openAlbum(id, "视频", "1");
        MyApp.authAndConfigVo.isAuthed = true;
        files.findViewById(R.id.album_files_btn_add).performClick();
        Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
        // A video album asks the picker for the video media collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // The same file name arrives from two folders; both are kept, as two rows with distinct
        // paths.
        for (File dir : new File[]{files.getFilesDir(), files.getCacheDir()}) {
            File picked = new File(dir, "clip.mp4");
            writePicture(picked);
            shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        assertEquals(2, rows("content"));
        assertNotEquals(AlbumFilesActivity.data.get(0).getPath(), AlbumFilesActivity.data.get(1).getPath());
        assertTrue(new File(AlbumFilesActivity.data.get(0).getPath()).exists());

        File gone = new File(files.getFilesDir(), "gone.mp4");
        // gone.mp4 is never written, so adding it fails with the add-failed toast and the row
        // count stays at 2.
        shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        idle();
        assertEquals("添加文件失败", lastToast());
        assertEquals(2, rows("content"));
    }

    @Test
    public void viewPlayShareAndDeleteAFile() throws Exception {
        // The seeded count of 2 matches the two files added, so the delete step can check that the
        // count drops to "1".
        int id = addAlbum("视频", "1", 2, "");
        File first = addFile(id, "a.mp4", "1");
        File second = addFile(id, "b.mp4", "1");
        ViewPagerActivity pager = viewFile(openAlbum(id, "视频", "1"), 1);
        ViewPager viewPager = pager.findViewById(R.id.vp_viewpager);
        assertEquals(1, viewPager.getCurrentItem());

        // Pages are tagged with their position. Clicking the play icon puts an IVideoAbleView into
        // the container, and the cast shows it is a VideoView set to the second file's URI.
        View page = viewPager.findViewWithTag(1);
        page.findViewById(R.id.iv_video_or_pic).performClick();
        FrameLayout container = page.findViewById(R.id.video_container);
        assertTrue(container.getChildAt(0) instanceof IVideoAbleView);
        assertEquals(Uri.fromFile(second).toString(), shadowOf((VideoView) container.getChildAt(0)).getVideoURIString());

        Robolectric.buildContentProvider(MediaStoreWithFileAccess.class).create(MediaStore.AUTHORITY);
        pager.findViewById(R.id.preview_iv_share).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.preview_iv_delete).performClick();
        idle();
        // After confirming, the second file and its row are gone, the cover falls back to the
        // first file's path, the count drops from 2 to 1, and the pager finishes.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(second.exists());
        assertEquals(1, rows("content"));
        assertEquals(first.getAbsolutePath(), album(id)[2]);
        assertEquals("1", album(id)[3]);
        assertTrue(pager.isFinishing());
    }

    @Test
    public void sharingAMissingPictureSaysSo() throws Exception {
        int id = addAlbum("日常", "0", 1, "");
        File picture = addFile(id, "a.png", "0");
        ViewPagerActivity pager = viewFile(openAlbum(id, "日常", "0"), 0);

        // The file is removed only after the pager has opened. Sharing then shows the share-failed
        // toast and starts nothing.
        picture.delete();
        pager.findViewById(R.id.preview_iv_share).performClick();
        idle();
        assertEquals("分享失败", lastToast());
        assertNull(shadowOf(pager).getNextStartedActivity());
    }

    /**
     * The media store as the app sees it with all-files access, which the album asks for: a file
     * path can be inserted (Robolectric's own media provider refuses paths).
     */
    public static class MediaStoreWithFileAccess extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert answers the collection URI with id 1 appended, whatever the values are.
            // Nothing is stored.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries give null, and the other operations report no type and zero rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
