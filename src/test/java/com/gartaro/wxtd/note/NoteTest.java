/*
 * Drives the notes tab of MainActivity through Robolectric and checks each result both on screen
 * and in the two DAOs: notes in NoteDao and their photo paths in NoteImgDao, linked by note id.
 * Each test seeds rows through addNote and opens the tab with openNotes. It then acts through
 * clicks on the write sheet or the long-press dialog. Before asserting, it idles the main looper
 * so posted work and the delayed list reload have run. The database already holds one seeded note
 * besides any a test adds, so a count of one or a single-title list means nothing else is left.
 * The photo picker is answered through TestUtil instead of a real selection.
 */
package com.gartaro.wxtd.note;

import static com.gartaro.wxtd.TestUtil.findByText;
import static com.gartaro.wxtd.TestUtil.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.NoteDao;
import com.gartaro.wxtd.dao.NoteImgDao;
import com.gartaro.wxtd.entity.WxNoteEntity;
import com.gartaro.wxtd.entity.WxNoteImgEntity;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.fragment.note.WriteNoteFragment;
import com.gartaro.wxtd.utils.TokenUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Notes tab: write, edit, delete and browse notes with photos, as MainActivity hosts NoteFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    /**
     * Fixed date for seeded notes. GregorianCalendar months start at 0, so this is 1 January 2020,
     * 08:00 local time. The browse test expects it shown as "2020.01", day "01" and "08:00". Being
     * years old, it also lets the first test expect a freshly saved note above it.
     */
    private static final Date OLD = new GregorianCalendar(2020, 0, 1, 8, 0).getTime();

    private Application app;
    private NoteDao noteDao;
    private NoteImgDao noteImgDao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TokenUtils.setToken("10001");
        // The DAOs are built on the same application the activity runs in, so rows added through
        // them are what the notes list shows.
        noteDao = new NoteDao(app);
        noteImgDao = new NoteImgDao(app);
    }

    @Test
    public void writeNoteWithPhotosListsItFirst() throws Exception {
        // With the config marked free the picker opens; the rights test shows the purchase page
        // taking its place when this flag is not set.
        MyApp.authAndConfigVo.isFree = true;
        addNote("旧笔记", "旧内容");
        MainActivity main = openNotes();

        View sheet = openWriteNote(main);
        ((EditText) sheet.findViewById(R.id.et_note_title)).setText("周末计划");
        ((EditText) sheet.findViewById(R.id.et_note_content)).setText("去爬山");
        // Three paths fill every image slot, so the third frame becomes visible. A further click
        // on the picker button is then refused with the three-photo limit toast instead of opening
        // the picker.
        pickPhotos(sheet, "/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fl_img_3).getVisibility());
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("最多只能上传3张照片", lastToast());

        // save waits past the delayed reload, so both the saved toast and the refreshed list can
        // be checked afterwards.
        save(sheet);
        assertEquals("笔记已保存", lastToast());
        WxNoteEntity saved = noteByTitle("周末计划");
        assertEquals("去爬山", saved.getContent());
        // Photo rows keep the order in which the paths were picked.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"), urls(saved.getId()));
        List<String> titles = titles(main);
        // The new note, dated at save time, must sit above the 2020 one.
        assertTrue(titles.indexOf("周末计划") < titles.indexOf("旧笔记"));
    }

    @Test
    public void writeNoteChecksTitleContentAndPhotoRights() {
        MainActivity main = openNotes();
        View sheet = openWriteNote(main);
        // With both fields empty the title is reported first; content is only checked once a title
        // is present.
        sheet.findViewById(R.id.iv_submite_note).performClick();
        assertEquals("标题不能为空", lastToast());
        ((EditText) sheet.findViewById(R.id.et_note_title)).setText("标题");
        sheet.findViewById(R.id.iv_submite_note).performClick();
        assertEquals("正文不能为空", lastToast());
        // Neither rejected submit stored anything: the single row is the note already in the
        // database.
        assertEquals(1, noteDao.getAll().size());

        // Unpaid: no picker, the purchase page instead.
        shadowOf(main).clearNextStartedActivities();
        // The started-activity queue was cleared just before, so the next started activity is what
        // this click launches: an XPageActivity hosting BuyFragment.
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(XPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BuyFragment.class.getName(), TestUtil.pageName(next));

        // With isAuthed set, the same button opens PictureSelector's activity. The click guard is
        // reset before this second click, as pickPhotos does before every pick.
        MyApp.authAndConfigVo.isAuthed = true;
        TestUtil.resetPickerClickGuard();
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoWhoseCompressionFailedIsKeptAsPicked() throws Exception {
        MyApp.authAndConfigVo.isFree = true;
        View sheet = openWriteNote(openNotes());
        ((EditText) sheet.findViewById(R.id.et_note_title)).setText("原图");
        ((EditText) sheet.findViewById(R.id.et_note_content)).setText("两张");
        TestUtil.resetPickerClickGuard();
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        // The two paths come back as uncompressed picks. Deleting slot one drops raw1, so raw2
        // must be stored with its picked path as given.
        TestUtil.answerPickerUncompressed("/sdcard/raw1.jpg", "/sdcard/raw2.jpg");
        sheet.findViewById(R.id.iv_delete_img1).performClick();
        save(sheet);
        assertEquals(Arrays.asList("/sdcard/raw2.jpg"), urls(noteByTitle("原图").getId()));
    }

    @Test
    public void editNoteUpdatesTextDateAndPhotos() throws Exception {
        // Paid rights are needed here because the edit picks a new photo.
        MyApp.authAndConfigVo.isFree = true;
        int id = addNote("买菜", "土豆", "/sdcard/old1.jpg", "/sdcard/old2.jpg");
        MainActivity main = openNotes();

        // Long-pressing a row opens a dialog. Its edit item reopens the same write sheet, filled
        // from the stored note.
        row(main, "买菜").performLongClick();
        clickDialogItem("编辑笔记");
        View sheet = writeNoteSheet(main);
        EditText title = sheet.findViewById(R.id.et_note_title);
        assertEquals("买菜", title.getText().toString());
        title.setText("买菜和水果");
        // Removing slot one drops old1, and the new pick goes after the remaining old2, giving the
        // expected order old2, new.
        sheet.findViewById(R.id.iv_delete_img1).performClick();
        pickPhotos(sheet, "/sdcard/new.jpg");
        save(sheet);

        WxNoteEntity edited = noteByTitle("买菜和水果");
        // Editing keeps the row's id and its content. The date is reset to save time, checked as
        // within 60 000 ms of now instead of the 2020 value it had.
        assertEquals(id, edited.getId());
        assertEquals("土豆", edited.getContent());
        assertTrue(new Date().getTime() - edited.getDate().getTime() < 60_000);
        assertEquals(Arrays.asList("/sdcard/old2.jpg", "/sdcard/new.jpg"), urls(id));
        // The reloaded list is searched for a row under the new title.
        row(main, "买菜和水果");
    }

    @Test
    public void deleteNoteRemovesItAndItsPhotos() {
        int id = addNote("作废", "不要了", "/sdcard/x.jpg");
        MainActivity main = openNotes();

        row(main, "作废").performLongClick();
        clickDialogItem("删除笔记");
        // Deleting removes the note and its photo rows; the one note left is the seeded one.
        assertEquals(1, noteDao.getAll().size());
        assertTrue(noteImgDao.getByNoteId(id).isEmpty());
        assertEquals(Arrays.asList("微笑日常诞生记"), titles(main));

        // The seeded note only offers delete.
        row(main, "微笑日常诞生记").performLongClick();
        // The looper is idled so the long-press dialog is showing before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A null lookup means this dialog offers no edit item.
        assertNull(findByText(dialog, "编辑笔记"));
        findByText(dialog, "删除笔记").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_empty is looked up on the parent of the list container and becomes visible once no
        // note remains.
        View page = (View) main.findViewById(R.id.xuifl_note).getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void browseShowsNotesInChosenFontAndPreviewsPhotos() {
        // The font choice is read from the "data" preferences under fontName. commit writes it
        // before the activity starts, so the title's typeface is expected to differ from plain
        // sans serif.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("fontName", "手写体").commit();
        addNote("读书", "三体", "/sdcard/p1.jpg", "/sdcard/p2.jpg");
        MainActivity main = openNotes();

        View row = row(main, "读书");
        assertEquals("三体", ((TextView) row.findViewById(R.id.tv_note_content)).getText().toString());
        assertEquals("2020.01", ((TextView) row.findViewById(R.id.tv_date_year_month)).getText().toString());
        assertEquals("01", ((TextView) row.findViewById(R.id.tv_date_day)).getText().toString());
        assertEquals("08:00", ((TextView) row.findViewById(R.id.tv_note_time)).getText().toString());
        // Two photos fill the first two thumbnails, while the third stays gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_img_2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_img_3).getVisibility());
        assertNotEquals(Typeface.SANS_SERIF, ((TextView) row.findViewById(R.id.tv_note_title)).getTypeface());

        // Tapping the second thumbnail opens a preview whose counter reads "2/2": the tapped
        // picture out of the note's two.
        row.findViewById(R.id.iv_img_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertTrue(findByText(preview.getWindow().getDecorView(), "2/2") != null);
        preview.dismiss();

        // The seeded note's built-in picture has no preview.
        row(main, "微笑日常诞生记").findViewById(R.id.iv_img_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No new dialog appears, so the latest one is still the preview dismissed above.
        assertSame(preview, ShadowDialog.getLatestDialog());
    }

    private int addNote(String title, String content, String... photos) {
        // Id 0 lets the DAO assign one. The id returned by add links each photo row to the note,
        // in the order given.
        int id = noteDao.add(new WxNoteEntity(0, title, content, OLD)).intValue();
        for (String photo : photos) {
            noteImgDao.add(new WxNoteImgEntity(0, id, photo));
        }
        return id;
    }

    private static MainActivity openNotes() {
        MainActivity main = TestUtil.startMain();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Selecting the item switches MainActivity to the notes page; TestUtil.idle lets the
        // switch and the list load finish.
        nav.setSelectedItemId(R.id.item_note);
        TestUtil.idle();
        return main;
    }

    private static View openWriteNote(MainActivity main) {
        // The floating button opens the write sheet.
        main.findViewById(R.id.fab).performClick();
        return writeNoteSheet(main);
    }

    private static View writeNoteSheet(MainActivity main) {
        // Idling first lets the sheet's fragment transaction run, so findFragmentByTag finds it
        // under "BottomSheetDialog".
        shadowOf(Looper.getMainLooper()).idle();
        WriteNoteFragment write = (WriteNoteFragment) main.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog");
        return write.getView();
    }

    private static void save(View sheet) {
        sheet.findViewById(R.id.iv_submite_note).performClick();
        // The list reloads one second after the save notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Opens the picker and answers it with these (compressed) photos, as PictureSelector would.
     */
    private static void pickPhotos(View sheet, String... paths) {
        TestUtil.resetPickerClickGuard();
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        TestUtil.answerPicker(paths);
    }

    private static void clickDialogItem(String text) {
        // The looper is idled before the lookup so the dialog is showing, and after the click so
        // its action has finished before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WxNoteEntity noteByTitle(String title) {
        // Returns the first note whose title is exactly equal; when none matches, the test fails
        // with AssertionError instead of receiving null.
        for (WxNoteEntity note : noteDao.getAll()) {
            if (title.equals(note.getTitle())) {
                return note;
            }
        }
        throw new AssertionError("no note " + title);
    }

    private List<String> urls(int noteId) {
        List<String> urls = new ArrayList<>();
        // Paths keep the order getByNoteId returns, which the tests compare against the pick
        // order.
        for (WxNoteImgEntity img : noteImgDao.getByNoteId(noteId)) {
            urls.add(img.getUrl());
        }
        return urls;
    }

    private static RecyclerView list(MainActivity main) {
        // Every row lookup reads the notes RecyclerView through TestUtil.laidOut.
        return TestUtil.laidOut(main.findViewById(R.id.recyclerView_note));
    }

    private static List<String> titles(MainActivity main) {
        return TestUtil.rowTexts(list(main), R.id.tv_note_title);
    }

    private static View row(MainActivity main, String title) {
        return TestUtil.row(list(main), R.id.tv_note_title, title);
    }
}
