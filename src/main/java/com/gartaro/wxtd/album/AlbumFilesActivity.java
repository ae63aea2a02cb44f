/*
 * Shows the files of one album as a grid and lets the user add a picked image or video to it.
 * onCreate reads the album id, name and type from the launching intent, then loads that album's
 * rows from the "content" table into the shared static list data, which the grid adapter reads by
 * position. addAlbumFiles opens the system picker. onActivityResult turns the returned URI into a
 * file path and copies the file into the app's external files dir, compressing images first. It
 * then deletes the source, inserts a row through addContent and raises the album's count and cover
 * through updateAlbum. onResume refreshes the grid and runs a storage permission check, at most
 * once per process.
 */
package com.gartaro.wxtd.album;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.DBHelper;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.logger.PageLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AlbumFilesActivity extends BaseActivity {
    GridView gv_album_files;
    /**
     * Static, so it outlives this activity and is shared by every instance; initData clears and
     * refills it, addContent appends to it, and the adapter reads it by position.
     */
    public static List<AlbumFilesDataBean> data = new ArrayList<AlbumFilesDataBean>();
    DBHelper dbHelper;
    int albumId;
    String albumName;
    /**
     * "0" selects the image branches throughout (picker, thumbnail, copy with compression); any
     * other value is handled as video.
     */
    String albumType;
    ImageloaderGridViewAdapter imageloaderGridViewAdapter;

    /* 请求识别码 */
    public static final int CHOOSE_FROM_ALBUM = 1002;

    @Override
    protected void findViewById() {
        gv_album_files = findViewById(R.id.gv_album_files);
    }

    @Override
    protected void initView() {
        setCenterTitle(albumName);
    }

    private void initData() {
        // The list is static, so without this clear a second visit would show the previous album's
        // rows plus this one's.
        data.clear();
        queryAlbumFiles();
    }

    private void queryAlbumFiles() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // With a null projection all columns come back and are read below by index 0 to 4, so the
        // reads depend on the table's column order.
        Cursor cursor = db.query("content", null, "album_id=?", new String[]{"" + albumId}, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                int albumId = cursor.getInt(1);
                String name = cursor.getString(2);
                String type = cursor.getString(3);
                String path = cursor.getString(4);
                AlbumFilesDataBean albumFilesDataBean = new AlbumFilesDataBean(id, albumId, name, type, path);
                data.add(albumFilesDataBean);
            }
        }
        cursor.close();
        db.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("Tag", "onResume");
        Log.e("Tag", "相册内部");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albumfiles_layout);
        dbHelper = new DBHelper(this);
        Intent albumFilesIntent = getIntent();
        // Defaults to 0 when the extra is absent; the extras must be read before initView and
        // initData, which use albumName and albumId.
        albumId = albumFilesIntent.getIntExtra("albumId", 0);
        albumName = albumFilesIntent.getStringExtra("albumName");
        albumType = albumFilesIntent.getStringExtra("albumType");
        findViewById();
        initView();
        initData();


        // Created after initData so the first layout pass already sees the loaded rows.
        imageloaderGridViewAdapter = new ImageloaderGridViewAdapter(this);
        gv_album_files.setAdapter(imageloaderGridViewAdapter);

        // The clicked position is an index into data, passed with the album type to the viewer
        // activity.
        gv_album_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent viewpagerIntent = new Intent(AlbumFilesActivity.this, ViewPagerActivity.class);
                viewpagerIntent.putExtra("position", position);
                viewpagerIntent.putExtra("type", albumType);
                startActivity(viewpagerIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        Log.e("Tag", "onResume");
        super.onResume();
        // Redraws the grid from the static list, picking up any rows added to it while this screen
        // was not in front.
        imageloaderGridViewAdapter.notifyDataSetChanged();
        // permissionsNeedCheck is static and both outcomes of checkPermissions clear it, so the
        // check happens on the first resume of the process only.
        if (permissionsNeedCheck) {
            checkPermissions();
        }
    }

    public class ImageloaderGridViewAdapter extends BaseAdapter {
        private Context mContext;

        public ImageloaderGridViewAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they change when the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View gvItemView = null;
            // Reuses a recycled cell when the grid supplies one; both image views are looked up on
            // every bind.
            if (convertView != null) {
                gvItemView = convertView;
            } else {
                gvItemView = View.inflate(AlbumFilesActivity.this, R.layout.item_gv_album_files, null);
            }
            final ImageView cover = gvItemView.findViewById(R.id.iv_file_cover);
            final ImageView iv_is_video = gvItemView.findViewById(R.id.iv_is_video);
            // Image rows decode the whole stored file into the cover on every bind; video rows
            // show the overlay icon and a frame taken from the file.
            if (data.get(position).getType().equals("0")) {
                iv_is_video.setVisibility(View.INVISIBLE);
                cover.setImageBitmap(BitmapFactory.decodeFile(data.get(position).getPath()));
            } else {
                iv_is_video.setVisibility(View.VISIBLE);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(data.get(position).getPath());
                cover.setImageBitmap(retriever.getFrameAtTime());
                // release is declared to throw IOException, so it needs its own try.
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return gvItemView;
        }
    }

    // 显示进行动态权限申请，缺少哪些权限就申请哪些
    private static boolean permissionsNeedCheck = true;
    /**
     * Runtime permissions checked below Android R; from R on, all-files access is checked instead.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int PERMISSION_REQUEST_CODE = 0;

    protected String[] needPermissions1 = {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
    };

    /**
     * Builds a list of what is missing, shows an explanation dialog if the list is not empty, and
     * returns whether nothing was missing. On R and later the list holds one entry whose only role
     * is to make the size check pass, because the dialog then opens the settings screen rather
     * than requesting it.
     */
    private boolean checkPermissions() {
        List<String> needRequestPermissionList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                needRequestPermissionList.add("android.Manifest.permission.MANAGE_EXTERNAL_STORAGE");
            }
        } else {
            for (String perm : needPermissions) {
                // A permission is also listed when the rationale should be shown, which only
                // happens after an earlier denial.
                if (ContextCompat.checkSelfPermission(this, perm)
                        != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                        this, perm)) {
                    needRequestPermissionList.add(perm);
                }
            }

        }
        if (needRequestPermissionList.size() > 0) {
            DialogPermission showMsgDialog = new DialogPermission(this, "隐私相册需要获取您的“读写及存储”权限来实现各项实用功能", 0);
            showMsgDialog.show();
            showMsgDialog.setOnClickListener(new DialogPermission.onClickListener() {
                @Override
                public void onClick() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Request code 10 comes back to onActivityResult, which acts only on
                        // CHOOSE_FROM_ALBUM, so returning from settings triggers no work here.
                        Intent intentPermission = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intentPermission.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intentPermission, 10);

                    } else {
                        ActivityCompat.requestPermissions(AlbumFilesActivity.this, needRequestPermissionList.toArray(
                                new String[needRequestPermissionList.size()]),
                                PERMISSION_REQUEST_CODE);
                    }
                    Log.i("TAG", "checkPermissions: false");

                }
            });
            permissionsNeedCheck = false;
            return false;
        } else {
            permissionsNeedCheck = false;
            return true;
        }
    }

    /**
     * Users who are neither free nor authed are sent to the purchase page. Otherwise the picker is
     * filtered to images or videos by albumType, and its result arrives in onActivityResult under
     * CHOOSE_FROM_ALBUM.
     */
    public void addAlbumFiles(View view) {

        Log.e("Tag", "添加文件");
        if (MyApp.authAndConfigVo.isFree || MyApp.authAndConfigVo.isAuthed) {
            Intent picIntent = new Intent(Intent.ACTION_PICK, null);
            if (albumType.equals("0")) {
                picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                picIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            }
            startActivityForResult(picIntent, CHOOSE_FROM_ALBUM);
        } else {
            XToastUtils.toast("请开通VIP获得隐私相册全部功能");
            toBuyFragment();
        }

    }

    public void toBuyFragment() {
        // The fragment is hosted in a new container activity; the optional transition is applied
        // only when the bean supplies at least an enter and an exit animation.
        CoreSwitchBean switchBean = new CoreSwitchBean(BuyFragment.class).setNewActivity(true);
        try {
            Intent intent = new Intent(this, switchBean.getContainActivityClazz());
            intent.putExtra("SwitchBean", switchBean);
            startActivity(intent);
            int[] anim = switchBean.getAnim();
            if (anim != null && anim.length >= 2) {
                overridePendingTransition(anim[0], anim[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PageLog.e(e);
        }
    }

    /**
     * The caller passes id 0; the stored bean instead takes the row id returned by insert (which
     * is -1 if the insert fails), cast to int. The grid is refreshed from the appended list.
     */
    public void addContent(AlbumFilesDataBean albumFilesDataBean) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("album_id", albumFilesDataBean.getAlbum_id());
        values.put("name", albumFilesDataBean.getName());
        values.put("type", albumFilesDataBean.getType());
        values.put("path", albumFilesDataBean.getPath());
        long rowId = db.insert("content", null, values);
        data.add(new AlbumFilesDataBean((int) rowId, albumFilesDataBean.getAlbum_id(), albumFilesDataBean.getName(), albumFilesDataBean.getType(), albumFilesDataBean.getPath()));
        imageloaderGridViewAdapter.notifyDataSetChanged();
        db.close();
    }

    /**
     * Reads the album's current count from column index 4 and writes count + 1 with the new file
     * as cover. For example, a count of 3 becomes 4. If no row matches, count stays 0 and the
     * update changes nothing.
     */
    public void updateAlbum(String path) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("album", null, "_id=?", new String[]{"" + albumId}, null, null, null);
        int count = 0;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(4);
            }
        }
        cursor.close();

        ContentValues values = new ContentValues();
        values.put("count", count + 1);
        values.put("cover", path);
        db.update("album", values, "_id=?", new String[]{"" + albumId});
        db.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_FROM_ALBUM && resultCode == RESULT_OK) {
            String imgPath = "";
            Log.e(TAG, "getData:" + data.getData().toString());
            // A content URI is resolved through the media provider's DATA column; any other URI is
            // taken as a file path directly.
            if (data.getData().toString().startsWith("content")) {
                //如果是系统相册返回的路径形如：content://media/external/images/media/58745
                String[] columns = {MediaStore.Images.Media.DATA};//将图片URI转换成存储路径
                Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row of the resolved URI is read.
                cursor.moveToFirst();
                imgPath = cursor.getString(columnIndex);
                Log.e(TAG, "imgPath-content:" + imgPath);
                cursor.close();
            } else {
                //返回的是 file:// 形式的路径时，直接取其路径
                imgPath = data.getData().getPath();
                Log.e(TAG, "imgPath-nocontent:" + imgPath);
            }
            if (albumType.equals("0")) {
                // Keeps the last path segment, for example "/storage/emulated/0/DCIM/a.jpg" gives
                // "a.jpg". If a file of that name is already in the app's files dir, a number is
                // put before the name so the stored file is not overwritten.
                String fileName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                String outputPath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/" + fileName;
                // The loop stops at the first free name; if a.jpg and 1_a.jpg both exist, the file
                // is stored as 2_a.jpg.
                for (int i = 1; new File(outputPath).exists(); i++) {
                    outputPath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/" + i + "_" + fileName;
                }

                // Captured before imgPath is replaced by the compressed file's path; if
                // compression throws, imgPath is unchanged and both File objects point at the
                // original.
                File inFile = new File(imgPath);
                try {
                    imgPath = ImageUtil.compressImage(this, imgPath, 70);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File outFile = new File(imgPath);

                // Copies the compressed file in 1024-byte chunks. Both temporary files are deleted
                // only after the copy finishes; the database is updated only after that. Any open,
                // read or write failure skips the deletes and the inserts and shows a toast.
                try (FileInputStream fis = new FileInputStream(imgPath);
                     FileOutputStream fos = new FileOutputStream(outputPath)) {
                    byte[] bytes = new byte[1024];
                    int count = 0;
                    while (-1 != (count = fis.read(bytes))) {
                        fos.write(bytes, 0, count);
                    }
                    fis.close();
                    fos.flush();
                    fos.close();
                    inFile.delete();
                    outFile.delete();
                    // The row keeps the original file name even when outputPath received a numeric
                    // prefix.
                    addContent(new AlbumFilesDataBean(0, albumId, fileName, albumType, outputPath));
                    updateAlbum(outputPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    XToastUtils.toast("添加文件失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    XToastUtils.toast("添加文件失败");
                }

            } else {
                // Videos use the same naming scheme but are copied byte for byte without
                // compression, and only the picked source file is deleted.
                String fileName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                String outputPath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/" + fileName;
                for (int i = 1; new File(outputPath).exists(); i++) {
                    outputPath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/" + i + "_" + fileName;
                }

                File videoFile = new File(imgPath);
                try (FileInputStream fis = new FileInputStream(imgPath);
                     FileOutputStream fos = new FileOutputStream(outputPath)) {
                    byte[] bytes = new byte[1024];
                    int count = 0;
                    while (-1 != (count = fis.read(bytes))) {
                        fos.write(bytes, 0, count);
                    }
                    fis.close();
                    fos.flush();
                    fos.close();
                    videoFile.delete();
                    addContent(new AlbumFilesDataBean(0, albumId, fileName, albumType, outputPath));
                    updateAlbum(outputPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    XToastUtils.toast("添加文件失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    XToastUtils.toast("添加文件失败");
                }

            }
        }


    }

    /**
     * Loads the bitmap and saves it on an io thread, then logs the saved path on the main thread.
     * A load failure yields null, which the filter drops, so the subscriber sees nothing in that
     * case; errors from the save reach the error callback.
     */
    private void processChoosePicture(String imgPath) {
        Observable.just(imgPath)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        try {
                            // Uses the captured imgPath rather than s; both hold the same value
                            // because the stream starts from Observable.just(imgPath).
                            return ImageUtil.getBitmapFromPath(imgPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .filter(new Func1<Bitmap, Boolean>() {
                    @Override
                    public Boolean call(Bitmap bitmap) {
                        return bitmap != null;
                    }
                })
                .flatMap(new Func1<Bitmap, Observable<String>>() {
                    @Override
                    public Observable<String> call(Bitmap bitmap) {
                        return ImageUtil.observableSaveImageToExternal(AlbumFilesActivity.this, bitmap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String savedPath) {
                        Log.e(BaseActivity.TAG, "图片压缩成功，准备上传imgPaht：" + savedPath);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(BaseActivity.TAG, "call: " + throwable);
                    }
                });
    }
}
