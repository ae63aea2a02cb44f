/*
 * Shows the albums stored in the SQLite "album" table as a grid and lets the user create, rename
 * and delete them. onCreate builds the DBHelper, loads the rows into the shared data list through
 * queryAlbum, and then binds the inner adapter, which reads that same list; onResume reloads the
 * list on every return to the screen. Each grid item's settings icon carries its position as a
 * tag, and albumSet reads it back to pick the album for the rename and delete dialogs. Create,
 * rename and delete each write to the database first, then change data and notify the adapter.
 */
package com.gartaro.wxtd.album;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.utils.DBHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {

    private GridView gv_album;
    /**
     * Album beans in the order the query returned them. The adapter, the dialogs and the item
     * click listener all index into this one list, and queryAlbum replaces it with a new list
     * instead of clearing it.
     */
    private List<AlbumDataBean> data;
    DBHelper dbHelper;
    ImageloaderGridViewAdapter imageloaderGridViewAdapter;
    /**
     * Set to "1" by the radio group when the video option is picked and written as-is to the
     * album.type column; the adapter treats any value other than "0" as a video album.
     */
    String type = "0";//类型，默认是图片
    /**
     * Shared scratch value for the create and rename dialogs, overwritten from the EditText each
     * time the confirm button is pressed.
     */
    String name = null;//相册名称，默认为空

    @Override
    protected void findViewById() {
        gv_album = findViewById(R.id.gv_album);
    }

    @Override
    protected void initView() {
        setCenterTitle("隐私相册");
    }

    /**
     * view must be the settings icon whose Integer tag getView set to the item's position. The tag
     * is cast again each time it is used, so the index is read when the user confirms, not when
     * the menu opens.
     */
    public void albumSet(final View view) {
        Log.e("Tag", "删除或重命名相册" + view.getTag());
        final BottomAnimDialog dialog = new BottomAnimDialog(this, "重命名相册", "删除相册", "取消");
        dialog.setClickListener(new BottomAnimDialog.BottonAnimDialogListener() {
            @Override
            public void onItem1Listener() {
                View inflate = View.inflate(AlbumActivity.this, R.layout.layout_renamealbum_dialog, null);
                final EditText et_renamealbum_name = inflate.findViewById(R.id.et_renamealbum_name);
                et_renamealbum_name.setText(data.get((int) view.getTag()).getName());
                // The positive listener is left empty because the real handler is attached in
                // onShow below. Replacing the button's click listener stops AlertDialog from
                // dismissing itself, so the dialog stays open when the input is rejected.
                final AlertDialog alertDialog = new AlertDialog.Builder(AlbumActivity.this).setView(inflate).setNegativeButton("取消",null).setPositiveButton("确定",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
                // getButton only returns the buttons once the dialog has been shown, so styling
                // and the click override have to happen here.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button btn_cancel=alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        btn_cancel.setTextColor(Color.BLACK);
                        btn_cancel.setTextSize(18);
                        Button btn_ok=alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        btn_ok.setTextColor(Color.BLACK);
                        btn_ok.setTextSize(18);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                name = et_renamealbum_name.getText().toString();
                                // getText().toString() never yields null, so in practice only the
                                // empty check matters. A name equal to the current one is also
                                // rejected: renaming "Trip" to "Trip" shows the prompt and keeps
                                // the dialog open.
                                if (name != null && !name.equals("")) {
                                    // The rename only goes ahead when the new name differs from
                                    // the stored one; then the dialog is dismissed.
                                    if (!name.equals(data.get((int) view.getTag()).getName())) {
                                        renameAlbum((int) view.getTag(), name);
                                        Toast.makeText(AlbumActivity.this, "重命名相册成功", Toast.LENGTH_SHORT).show();

                                        alertDialog.dismiss();
                                    } else {
                                        Toast.makeText(AlbumActivity.this, "请输入新的相册名称", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AlbumActivity.this, "请输入新的相册名称", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                alertDialog.show();

                dialog.dismiss();
            }

            @Override
            public void onItem2Listener() {

                final AlertDialog.Builder builder = new AlertDialog.Builder(AlbumActivity.this).setTitle("警告").setMessage("删除相册也将永久删除相册中的文件，是否删除?").setNegativeButton("取消",null).setPositiveButton("确定",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                final AlertDialog alertDialog = builder.create();
                // Same onShow pattern as the rename dialog, so the delete happens only through the
                // overridden OK button.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button btn_cancel=alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        btn_cancel.setTextColor(Color.BLACK);
                        btn_cancel.setTextSize(18);
                        Button btn_ok=alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        btn_ok.setTextColor(Color.BLACK);
                        btn_ok.setTextSize(18);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the album row, its list entry and the files listed for
                                // it in the content table.
                                deleteAlbum((int) view.getTag());
                                alertDialog.dismiss();
                            }
                        });
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            }

            @Override
            public void onItem3Listener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void addAlbum(View view) {
        Log.e("Tag", "添加相册");
        showAlertDialog();
    }

    /**
     * 显示创建相册的对话框
     */
    public void showAlertDialog() {
        // Both fields are shared with the rename flow and with earlier dialogs, so they are reset
        // to avoid reusing a previous type or name.
        type = "0";
        name = null;
        View inflate = View.inflate(this, R.layout.layout_addalbum_dialog, null);
        final EditText et_album_name = inflate.findViewById(R.id.et_album_name);
        RadioGroup rg_type = inflate.findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_pic counts as video.
                if (checkedId == R.id.rb_pic) {
                    Log.e("Tag", "类型为图片");
                    type = "0";
                } else {
                    Log.e("Tag", "类型为视频");
                    type = "1";
                }
            }
        });
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button btn_cancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn_cancel.setTextColor(Color.BLACK);
                btn_cancel.setText("取消");
                final Button btn_ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btn_ok.setTextColor(Color.BLACK);
                btn_ok.setText("创建");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        name = et_album_name.getText().toString();
                        // An empty name keeps the dialog open with a warning; any non-empty name,
                        // duplicates included, creates a new album.
                        if (name != null && !name.equals("")) {
                            createAlbum(type, name);
                            Toast.makeText(AlbumActivity.this, "创建相册成功", Toast.LENGTH_SHORT).show();

                            alertDialog.dismiss();
                        } else {
                            Toast.makeText(AlbumActivity.this, "相册名称不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        alertDialog.show();


    }

    /**
     * 创建相册
     *
     * @param type 相册类型
     * @param name 相册的名称
     */
    private void createAlbum(String type, String name) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("cover", "");
        values.put("count", 0);
        // The id returned by insert becomes the bean's id, which renameAlbum and deleteAlbum later
        // use in their _id=? clauses. New albums start with an empty cover and a count of 0, so
        // the adapter shows the placeholder cover for them.
        long rowId = db.insert("album", null, values);
        data.add(new AlbumDataBean((int) rowId, name, type, "", 0));
        imageloaderGridViewAdapter.notifyDataSetChanged();
        db.close();
    }

    /**
     * 重命名相册
     *
     * @param name 相册名称
     */
    private void renameAlbum(int index, String name) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The row is matched by database id; the list index only locates the bean that holds that
        // id.
        db.update("album", values, "_id=?", new String[]{"" + data.get(index).getId()});
        data.get(index).setName(name);
        imageloaderGridViewAdapter.notifyDataSetChanged();
        db.close();
    }

    /**
     * 删除相册
     */
    private void deleteAlbum(int index) {
        // The id is read before data.remove, because the index stops pointing at this album once
        // it is removed.
        int albumId = data.get(index).getId();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("album", "_id=?", new String[]{"" + albumId});
        data.remove(index);
        imageloaderGridViewAdapter.notifyDataSetChanged();
        // The album row is already gone, but the content rows are still queried by album_id.
        // Column 4 is read as a file path, and each of those files is deleted from storage.
        Cursor cursor = db.query("content", null, "album_id=?", new String[]{"" + albumId}, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(4);
                new File(path).delete();
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * 将相册全部取出到集合中
     */
    private void queryAlbum() {
        List<AlbumDataBean> dataBeanList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns are read by position (0 id, 1 name, 2 type, 3 cover, 4 count), so this depends
        // on the table's column order.
        Cursor cursor = db.query("album", null, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                String type = cursor.getString(2);
                String cover = cursor.getString(3);
                int count = cursor.getInt(4);
                dataBeanList.add(new AlbumDataBean(id, name, type, cover, count));
            }
        }
        cursor.close();
        // The new list replaces data only after the cursor is fully read. An empty table gives an
        // empty list, not null.
        data = dataBeanList;
        db.close();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_layout);
        // The helper must exist before initData, which queries through it. The adapter is created
        // only after data is loaded, because getCount calls data.size().
        dbHelper = new DBHelper(this);
        findViewById();
        initView();
        initData();
        imageloaderGridViewAdapter = new ImageloaderGridViewAdapter(this);
        gv_album.setAdapter(imageloaderGridViewAdapter);

        gv_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Tag", "点击相册item");
                // Passes the tapped album's name, id and type to the file screen.
                Intent intent = new Intent(AlbumActivity.this, AlbumFilesActivity.class);
                intent.putExtra("albumName",data.get(position).getName());
                intent.putExtra("albumId",data.get(position).getId());
                intent.putExtra("albumType",data.get(position).getType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so on first launch the table is queried twice. Returning
        // from another screen picks up changes to cover and count.
        queryAlbum();
        imageloaderGridViewAdapter.notifyDataSetChanged();
    }

    private void initData() {
        queryAlbum();

    }

    //适配器
    public class ImageloaderGridViewAdapter extends BaseAdapter {
        private Context mContext;

        public ImageloaderGridViewAdapter(Context context) {
            mContext = context;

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
            // Uses the position itself as the item id, not the database id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a layout only when no recycled view is given; the child views are looked up
            // again on every call.
            if (convertView == null) {
                convertView = View.inflate(AlbumActivity.this, R.layout.item_gv_album, null);
            }
            AlbumDataBean dataBean = data.get(position);

            ImageView iv_cover = convertView.findViewById(R.id.iv_cover);
            ImageView iv_album_type = convertView.findViewById(R.id.iv_album_type);
            TextView tv_album_name = convertView.findViewById(R.id.tv_album_name);
            ImageView iv_album_set = convertView.findViewById(R.id.iv_album_set);
            // An empty album shows the placeholder. Otherwise the cover path is decoded as an
            // image for type "0", and for any other type a frame is taken from the video file at
            // that path.
            if (dataBean.getCount() == 0) {
                iv_cover.setImageResource(R.drawable.album_icon_cover);
            } else {
                if (dataBean.getType().equals("0")) {//相册是图片类型时加载方法
                    iv_cover.setImageBitmap(BitmapFactory.decodeFile(data.get(position).getCover()));
                } else {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(data.get(position).getCover());
                    Bitmap bitmap = retriever.getFrameAtTime();
                    iv_cover.setImageBitmap(bitmap);
                    try {
                        // Frees the retriever once the frame has been taken.
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //将标识添加进布局
            if (dataBean.getType().equals("0")) {
                iv_album_type.setImageResource(R.drawable.ic_album_image_flag);
            } else {
                iv_album_type.setImageResource(R.drawable.ic_album_video_flag);
            }
            //将相册名称和数量添加进布局
            tv_album_name.setText(dataBean.getName() + "(" + dataBean.getCount() + ")");
            iv_album_set.setImageResource(R.drawable.icon_more);
            // albumSet reads this position back to find the album in data.
            iv_album_set.setTag(position);


            return convertView;
        }

    }
}
