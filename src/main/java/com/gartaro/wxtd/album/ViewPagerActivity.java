/*
 * Shows the album items in AlbumFilesActivity.data full-screen in a ViewPager: type "0" items are
 * decoded as images, and every other type as video, shown as a still frame with a play overlay.
 * The static currentPosition starts from the launch intent and is updated on each page selection,
 * and the share, delete and back handlers all use it to pick their item. Video plays through the
 * VideoBannerManager singleton: playVideo puts its view into the current page and starts it once
 * prepared, and page changes and leaving the screen stop it. Deleting removes the file and its
 * "content" row, updates the album's count and cover, then closes the screen.
 */
package com.gartaro.wxtd.album;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.utils.DBHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ViewPagerActivity extends BaseActivity 
{  
    private ViewPager vp_viewpager;
    /**
     * Index into AlbumFilesActivity.data. It is read by sharing, deleting and clickBack, so it
     * must stay equal to the visible page.
     */
    public static int currentPosition;
    /**
     * Set once from the launch intent and never updated when pages change, unlike currentPosition.
     */
    public static String type;
    /**
     * Created in onCreate. deleteFromDatabase opens a database from it and closes it on each call.
     */
    DBHelper dbHelper;
	/**
	 * Assigned in initData. clickBack and onDestroy call it, so they rely on initData having run.
	 */
	private VideoBannerManager mManager;

	@Override  
    protected void findViewById() 
	{  
        vp_viewpager = findViewById(R.id.vp_viewpager);
	} 
	
	@Override  
    protected void initView() 
	{ 
		setCenterTitle("");
	} 
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        dbHelper = new DBHelper(ViewPagerActivity.this);
        
        Intent intent=getIntent();
        currentPosition=intent.getIntExtra("position", 0);
        type=intent.getStringExtra("type");
        Log.e("TAG", "onCreate-position="+currentPosition+";type="+type);
        // initData uses vp_viewpager, so the view lookup has to run first.
        findViewById();
        initView();
        initData();
    }

    @Override
    public void clickBack(View v)
    {
    	// This tests the item on screen now, so playback is stopped only when a video page is
    	// showing.
    	if(!AlbumFilesActivity.data.get(currentPosition).getType().equals("0"))
	    	if(mManager.isExistView())
	    		mManager.stop();
    	
		super.clickBack(v);
    }

	@Override
	protected void onDestroy()
	{
		// Unlike clickBack, this tests the launch-time type, not the item on screen.
		if(!type.equals("0"))
	    	if(mManager.isExistView())
	    		mManager.stop();
		
		super.onDestroy(); 
	}
	
	/** 
     * 设置ViewPager的数据
     */
	private void initData() 
	{
    	ViewPagerAdapter adapter=new ViewPagerAdapter(ViewPagerActivity.this);
		vp_viewpager.setAdapter(adapter);
		// The listener is added after the start page is set and mManager is assigned, so
		// onPageSelected, which calls mManager, does not run for the first page.
		vp_viewpager.setCurrentItem(currentPosition);
		
		mManager = VideoBannerManager.getInstance(this);
		
		vp_viewpager.addOnPageChangeListener(new BannerOnPageChangeListener());
	}
	
	private static Uri getVideoContentUri(Context context, File videoFile)
	{
	    String filePath = videoFile.getAbsolutePath();
	    Cursor cursor = context.getContentResolver().query(
	            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
	            new String[] { MediaStore.Video.Media._ID },
	            MediaStore.Video.Media.DATA + "=? ",
	            new String[] { filePath }, null);
	    if (cursor != null && cursor.moveToFirst())
	    {
	        // _ID is the only column in the projection.
	        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
	        cursor.close();
	        Uri baseUri = Uri.parse("content://media/external/video/media");
	        return Uri.withAppendedPath(baseUri, "" + id);
	    }
	    else
	    {
	        if (cursor != null)
	            cursor.close();
	        if (videoFile.exists())
	        {
	            ContentValues values = new ContentValues();
	            values.put(MediaStore.Video.Media.DATA, filePath);
	            return context.getContentResolver().insert(
	                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	        }
	        else
	        {
	            return null;
	        }
	    }
	}	
	
	/** 
	 * 分享文件
	 * @param v
	 */
	public void shareFile(View v)
	{	
		ContentResolver contentResolver = getContentResolver();

		File file=new File(AlbumFilesActivity.data.get(currentPosition).getPath());
    	String name=AlbumFilesActivity.data.get(currentPosition).getName();
    	
		Intent shareIntent = new Intent();
		// These grants let the receiving app open a content URI from this intent.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		shareIntent.setAction("android.intent.action.SEND");
		
		ApplicationInfo appInfo=getApplicationInfo();
		int targetSDKVersion=appInfo.targetSdkVersion;
		
		Uri fileUri = null;
		if ( targetSDKVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			if(AlbumFilesActivity.data.get(currentPosition).getType().equals("0"))
			{
				try 
				{
					// This inserts a MediaStore image row for the file. If the file is not found or
					// the insert fails (insertedUri is null), fileUri stays null.
					String insertedUri = MediaStore.Images.Media.insertImage(contentResolver, file.getAbsolutePath(), name, null);
					if (insertedUri != null)
						fileUri = Uri.parse(insertedUri);
				} 
				catch (FileNotFoundException e) 
				{
					e.printStackTrace();
				}				
			}
			else
			{
				//创建根据多媒体数据进行一个content://类型的视频Uri
				fileUri = getVideoContentUri(this, file);
			}
		}
	    else
	    {
			fileUri=Uri.fromFile(new File(file.getPath()));
	    }
		
		// This is null when insertImage failed or threw, or when a video file had no row and did
		// not exist.
		if (fileUri == null)
		{
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
			return;
		}
		
		shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
		
		// Type "0" is sent as an image and every other type as a video, which matches the URI
		// chosen above.
		if(AlbumFilesActivity.data.get(currentPosition).getType().equals("0"))
			shareIntent.setType("image/*");
		else
			shareIntent.setType("video/*");
		
		startActivity(Intent.createChooser(shareIntent, "分享到："));
	}
	
    /** 
	 * 分享文件
	 * @param v
	 */
	public void shareFile1(View v)
	{
		Log.e("TAG", "sharePhoto+position="+currentPosition);
		
		File file=new File(AlbumFilesActivity.data.get(currentPosition).getPath());
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			builder.detectFileUriExposure();
		}
		
		Intent share_intent = new Intent();
		share_intent.setAction(Intent.ACTION_SEND);  //设置分享行为
		if(AlbumFilesActivity.data.get(currentPosition).getType().equals("0"))
			share_intent.setType("image/*");
		else
			share_intent.setType("video/*");
		
		share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		startActivity(share_intent);    //启动分享
	}	
	
	/** 
	 * 从数据库中删除一条数据 　
	 */
	private void deleteFromDatabase()
	{
		// This must run before the file's list entry is removed, because it reads the item at
		// currentPosition and the list size before removal.
		SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
		sqLiteDatabase.delete("content", "_id=?",
				new String[]{AlbumFilesActivity.data.get(currentPosition).getId()+""});
		int album_id=AlbumFilesActivity.data.get(currentPosition).getAlbum_id();
		ContentValues values=new ContentValues();
		// Size minus one is the album's count after this removal.
		values.put("count",AlbumFilesActivity.data.size()-1);
		
		// The cover changes only when the last item is deleted. With a size of 3 and position 2,
		// the count becomes 2 and the cover becomes item 1's path. With position 0, only the count
		// changes. With a size of 1, the count is 0 and the cover is "".
		if(currentPosition == AlbumFilesActivity.data.size()-1)
		{
			if(AlbumFilesActivity.data.size() == 1)
				values.put("cover","");
			else
				values.put("cover",AlbumFilesActivity.data.get(currentPosition-1).getPath());
		}
		
		sqLiteDatabase.update("album", values, "_id=?", new String[]{album_id+""});
		sqLiteDatabase.close();
		// The entry is removed last so that the index arithmetic above still sees the old list.
		AlbumFilesActivity.data.remove(currentPosition);
	}
	
	/** 
	 * 删除文件
	 * @param v
	 */
	public void deleteFile(View v)
	{
		Log.e("TAG", "deletePhoto-postition="+currentPosition);
		
		// The positive listener here is empty. The real handler is set in onShow, because the
		// dialog's buttons exist only after it is shown.
		final AlertDialog alertDialog=new AlertDialog.Builder(ViewPagerActivity.this)
    	.setTitle("警告").setMessage("删除文件操作不可撤销，是否删除?").setNegativeButton("取消",null)
    	.setPositiveButton("确定",new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{}
		}).create();
		
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener()
		{			
			@Override
			public void onShow(DialogInterface dialog)
			{
	        	Button btn_negative= alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
	            btn_negative.setTextColor(Color.BLACK);
	            btn_negative.setText("取消");
				
				Button btn_positive= alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				btn_positive.setTextColor(Color.BLACK);
				btn_positive.setText("确定");
				// Replacing the button's own click listener bypasses the dialog's automatic
				// dismiss, so the handler dismisses the dialog itself.
				btn_positive.setOnClickListener(new View.OnClickListener()
				{			
					@Override
					public void onClick(View v)
					{
						String path=AlbumFilesActivity.data.get(currentPosition).getPath();
						File file=new File(path);
						
						// The result of delete is ignored, so the database row and list entry are
						// removed either way.
						file.delete();
						deleteFromDatabase();
						
						// The pager is not refreshed after the list shrinks; the screen simply
						// closes.
						finish();
						alertDialog.dismiss();
					}
				});
			}
		});
		alertDialog.show();
	}
	
	public void playVideo(View view) 
	{
		Log.e("TAG", "playVideo");
		
		// Each page is tagged with its position in instantiateItem, so the tag lookup finds the
		// current page among the pages the pager keeps attached.
		int curPosition = vp_viewpager.getCurrentItem();
		View curView = vp_viewpager.findViewWithTag(curPosition);
		
		if(curView != null) 
		{
			FrameLayout video_container = curView.findViewById(R.id.video_container);
			ImageView iv_vpimage = curView.findViewById(R.id.iv_vpimage);
			ImageView iv_video_or_pic = curView.findViewById(R.id.iv_video_or_pic);
			
			IVideoAbleView videoView = mManager.getView();
			
			String curPath = AlbumFilesActivity.data.get(curPosition).getPath();
			
			if(curPath != null)
			{
				// The local file path is passed as the media URI.
				mManager.setNetworkUri(curPath);
				// When prepared, playback starts. On first render, the still frame and play icon
				// are hidden, and on completion they are shown again.
				mManager.addStatusCallback(new VideoStatusCallback() 
				{
					@Override
					public void onRelease() {
						System.out.println("onRelease");
					}
					@Override
					public void onRender() 
					{
						iv_vpimage.setVisibility(View.INVISIBLE);
						iv_video_or_pic.setVisibility(View.INVISIBLE);
						System.out.println("onRender");
					}

					@Override
					public void onPrepared() 
					{
						mManager.start();
						System.out.println("onPrepared");
					}

					@Override
					public void onPlay() {
						System.out.println("onPlay");
					}

					@Override
					public void onProgress(int percent) {
						System.out.println("onProgress");
					}

					@Override
					public void onComplete() {
						System.out.println("onComplete");
						iv_vpimage.setVisibility(View.VISIBLE);
						iv_video_or_pic.setVisibility(View.VISIBLE);
					}
				});

				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
				
				video_container.addView((View)videoView, params);
			}
		} 
	}
	
    public class ViewPagerAdapter extends PagerAdapter
    {  
    	Context mContext;
    	
    	public ViewPagerAdapter(Context context)
    	{
    		mContext=context;
    	}
    	
        @Override  
        public boolean isViewFromObject(View view, Object object)  
        {  
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view.equals(object);  
        } 
          
        @Override  
        public int getCount() 
        {  
            // This reads the shared list live, so its size must match what the pager last saw.
            return  AlbumFilesActivity.data.size();  
        }  
        
        @Override  
        public Object instantiateItem(ViewGroup container, int position) 
        { 
            // The page is inflated without a parent and added to the pager by hand below.
            View itemView=View.inflate(mContext, R.layout.item_vp_viewpager, null);
            ImageView iv_vp_image=itemView.findViewById(R.id.iv_vpimage);
			ImageView iv_vp_video=itemView.findViewById(R.id.iv_video_or_pic);
            
            // The position tag is what playVideo and onPageSelected look pages up by.
            itemView.setTag(position);
            
            if(AlbumFilesActivity.data.get(position).getType().equals("0"))
            	iv_vp_image.setImageBitmap(BitmapFactory.decodeFile(AlbumFilesActivity.data.get(position).getPath()));
            else
            {
            	MediaMetadataRetriever media = new MediaMetadataRetriever();  
            	media.setDataSource(AlbumFilesActivity.data.get(position).getPath());  
            	// getFrameAtTime with no time returns a representative frame of the video, used as
            	// the page's still image.
            	Bitmap bmp = media.getFrameAtTime();  
            	iv_vp_image.setImageBitmap(bmp);
            	try
            	{
            		// release is declared to throw IOException on newer SDKs, hence the try block.
            		media.release();
            	}
            	catch (IOException e)
            	{
            		e.printStackTrace();
            	}
            }
            
            if(AlbumFilesActivity.data.get(position).getType().equals("0"))
            	iv_vp_video.setVisibility(View.INVISIBLE);
            else
            	iv_vp_video.setVisibility(View.VISIBLE);
            
            ViewPager viewPager=(ViewPager)container;
            viewPager.addView(itemView, 0);
            
            return itemView;
        }

        @Override  
        public void destroyItem(ViewGroup container, int position, Object object) 
        {  
			// 这里进行了视图的销毁;position是要销毁的对象的位置  
			ViewPager viewPager = (ViewPager) container;
			View view = (View) object;
			// This undoes the addView in instantiateItem for pages that leave the kept range.
			viewPager.removeView(view);
        } 
       
    }
    
	class BannerOnPageChangeListener implements ViewPager.OnPageChangeListener 
	{
		@Override
		public void onPageScrollStateChanged(int state) 
		{}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
		{}
		
		@Override
		public void onPageSelected(int position) 
		{
			Log.e("Tag", "onPageSelected = " + position);
			
			// This is updated before anything else, so share and delete act on the page that was
			// just selected.
			currentPosition = position;
			
			// Stopping and restoring happen only when the newly selected page is a video.
			if(!AlbumFilesActivity.data.get(position).getType().equals("0"))
			{
				if(mManager.isExistView())
		    		mManager.stop();
				
				// Inside onPageSelected this equals position. The page's still frame and play icon
				// are shown again, since an earlier playback's onRender may have hidden them.
				int curPosition = vp_viewpager.getCurrentItem();
				View curView = vp_viewpager.findViewWithTag(curPosition);
				
				if(curView != null) 
				{
					ImageView iv_vpimage = curView.findViewById(R.id.iv_vpimage);
					ImageView iv_video_or_pic = curView.findViewById(R.id.iv_video_or_pic);
					iv_vpimage.setVisibility(View.VISIBLE);
					iv_video_or_pic.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
