/*
 * Shows the device's images in a grid grouped by parent folder and lets the user pick up to
 * maxSelectCount of them or take a new photo, returning the chosen paths to the caller under
 * "intent_selected_picture". onCreate reads the limit and any preselected paths from the launching
 * intent, sets up the image loader and a synthetic all-pictures folder, wires the adapters and
 * listeners, and only then calls loadPictures to fill the folders from MediaStore. The adapters
 * and listeners are given this activity and work on its shared fields: selectedPaths,
 * currentFolder, folders and the views. A selection leaves through finish(View), through a camera
 * capture in onActivityResult, or through a pickRequestCode result that either returns a list or
 * replaces selectedPaths.
 */
package com.obdato.mumsay;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.UIDialogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

// 多选相册
public class MultipleChoiceAlbumActivity extends BaseActivity {
    /**
     * 最多选择的图片张数
     */
    public static int maxSelectCount = 6;

    /**
     * Set to this activity in onCreate and used there to get the content resolver and build the
     * image loader configuration.
     */
    Context context;
    /**
     * 文件夹路径到文件夹列表索引的映射
     */
    private HashMap<String, Integer> folderIndexMap = new HashMap<String, Integer>();
    /**
     * Index 0 is always allPicturesFolder, added in onCreate; real folders are appended by
     * loadPictures in the order their newest image is met.
     */
    ArrayList<AlbumFolder> folders = new ArrayList<AlbumFolder>();
    /**
     * 选中的图片url列表
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    ArrayList<String> unusedPaths = new ArrayList<String>();
    ArrayList<String> extraPaths = new ArrayList<String>();


    /**
     * Obtained in onCreate and used only by loadPictures to query the external image store.
     */
    private ContentResolver contentResolver;
    ImageLoader imageLoader;
    /**
     * Built in onCreate with memory and disk caching, EXIF orientation, exact scaling and RGB_565
     * bitmaps.
     */
    DisplayImageOptions displayOptions;

    /**
     * Starts as allPicturesFolder, so the grid opens on every image.
     */
    AlbumFolder currentFolder;
    private AlbumFolder allPicturesFolder;

    private Button previewButton;
    private Button finishButton;


    private GridView gridView;
    ListView folderListView;

    AlbumPictureAdapter pictureAdapter;
    AlbumFolderAdapter folderAdapter;
    TextView titleView;
    TextView selectCountText;

    /**
     * Stays null until openCamera prepares a target file; a non-null value makes any later
     * RESULT_OK be treated as a finished capture.
     */
    private String cameraPicturePath = null;

    /**
     * Request code whose result carries a "selectPic" list, handled in onActivityResult.
     */
    int pickRequestCode = 1;

    /**
     * 去掉文件路径前边的file://
     */
    private static List<String> toFilePaths(List<String> uris) {
        List<String> paths = new ArrayList<String>();
        for (String uri : uris) {
            String file = uri.replaceFirst("file://", "");
            paths.add(file);
        }
        return paths;
    }

    /**
     * 更新按钮状态
     */
    final void updateButtonsState() {
        // Preview and finish are enabled together, and only while at least one picture is
        // selected.
        if (selectedPaths.size() > 0) {
            previewButton.setEnabled(true);
            finishButton.setEnabled(true);
        } else {
            previewButton.setEnabled(false);
            finishButton.setEnabled(false);
        }
    }

    private void loadPictures() {
        // An empty selection clause returns every image row.
        String where = "";
        // Only the file path column is read, newest first by date added, so each folder's first
        // image is also its newest.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                where, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // An empty result skips the loop, leaving only the all-pictures folder with no images.
        if (cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String imagePath = cursor.getString(index);
                // Every row goes into the all-pictures folder before the parent check, so images
                // without a parent still appear there.
                allPicturesFolder.images.add(new AlbumImage(this, imagePath));
                File imageFile = new File(imagePath);
                File folderFile = imageFile.getParentFile();
                // A path with no parent directory, such as a bare "a.jpg", is listed only under
                // all pictures.
                if (folderFile == null) {
                    continue;
                }
                String folderPath = folderFile.getAbsolutePath();
                AlbumFolder folder;
                // The first image met for a folder creates it; because rows are newest first, that
                // image becomes the cover.
                if (!folderIndexMap.containsKey(folderPath)) {
                    folder = new AlbumFolder(this);
                    folder.setPath(folderPath);
                    // 用第一张图片做文件夹的缩略图
                    folder.setCoverPath(imagePath);
                    folders.add(folder);
                    // 修改文件夹索引
                    folderIndexMap.put(folderPath, folders.indexOf(folder));
                } else {
                    // 从folders取出已存在的文件夹
                    folder = folders.get(folderIndexMap.get(folderPath));
                }
                // Each image is added to its own folder as well as to the all-pictures folder, so
                // it is listed twice in total.
                folder.images.add(new AlbumImage(this, imagePath));
            } while (cursor.moveToNext());
        }
        // 释放cursor资源
        cursor.close();
        for (int i = 0; i < folders.size(); i++) {
            AlbumFolder folder = folders.get(i);
        }
        // The path-to-index map is only needed during this single loading pass.
        folderIndexMap = null;
    }

    /**
     * 显示文件夹列表，加个动画效果
     */
    public final void showFolderList() {
        // Moves the list from one full height above its place down to its place, so it drops in
        // from the top over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        folderListView.startAnimation(animation);
        // The title arrow points up while the list is shown, matching the "down" state set in
        // onCreate.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_arrow_up), null);
    }

    public final void hideFolderList() {
        // Mirror of showFolderList: slides the list up by its own height.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, // fromXDelta
                Animation.RELATIVE_TO_SELF, 0.0f, // toXDelta
                Animation.RELATIVE_TO_SELF, 0.0f, // fromYDelta
                Animation.RELATIVE_TO_SELF, -1.0f);// toYDelta
        animation.setDuration(200);
        folderListView.startAnimation(animation);
        // The listener is attached after the animation has been started on the view.
        animation.setAnimationListener(new FolderPopupAnimationListener(this));
    }

    protected final void openCamera() {
        // The photo counts toward the limit; e.g. with a limit of 6 and 6 already selected, 6 + 1
        // > 6 shows the toast and no camera opens.
        if (selectedPaths.size() + 1 > maxSelectCount) {
            ToastHelper.showToast(this, "最多选择" + maxSelectCount + "张");
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // create Intent to take a picture and return control to the calling application
            Uri fileUri = null; // get the image file URI

            String IMAGE_DIRECTORY_NAME = "Night";
            // The capture is written to a "Night" folder under the public Pictures directory.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
            } else {
                // Create a media file name
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // Names have one-second resolution, e.g. IMG_20240101_120000.jpg, so two captures
                // within the same second get the same name.
                String mImageName = "IMG_" + timeStamp + ".jpg";
                File mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
                // Remembered so onActivityResult can add the new file to the selection.
                cameraPicturePath = mediaFile.getAbsolutePath();
                fileUri = Uri.fromFile(mediaFile);
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the image file name
            // Request code 520 is not compared in onActivityResult; a capture is recognised by
            // cameraPicturePath being set.
            startActivityForResult(cameraIntent, 520);

        }
    }

    /**
     * Hands back the current selection with RESULT_OK and closes the picker.
     */
    public void finish(View v) {
        Intent intent = new Intent();
        intent.putExtra("intent_selected_picture", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than cancel goes on; RESULT_OK with a pending capture ends the activity
        // right away with the photo appended.
        if (resultCode != RESULT_CANCELED) {
            if (resultCode == RESULT_OK) {
                if (cameraPicturePath != null) {
                    selectedPaths.add(cameraPicturePath);
                    Intent intent = new Intent();
                    intent.putExtra("intent_selected_picture", selectedPaths);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            // A pickRequestCode result is converted from file URIs to plain paths before use.
            if (requestCode == pickRequestCode) {
                ArrayList<String> result = data.getStringArrayListExtra("selectPic");
                result = (ArrayList<String>) toFilePaths(result);
                // Code 2 returns the received list as the final selection; code 3 replaces the
                // selection, which onResume then shows in the count and button state.
                if (resultCode == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_selected_picture", result);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (resultCode == 3) {
                    selectedPaths = result;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 文件夹列表显示时，按返回时隐藏文件夹列表
        if (folderListView.getVisibility() == View.VISIBLE) {
            // While the folder list is visible, back only hides it.
            hideFolderList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        // Sets the bar title to "相机胶卷".
        initActionBar("相机胶卷", "", null, null);

        titleView = (TextView) getTitleTV();
        if (titleView != null) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_down), null);
            titleView.setCompoundDrawablePadding(DensityUtil.dip2px(MultipleChoiceAlbumActivity.this, 10));
            // Records the arrow's initial state as "down", next to the down arrow drawable.
            titleView.setTag("down");

            titleView.setOnClickListener(new AlbumFolderToggleListener(this));
        }

        // Defaults to 1 when the caller sends no limit; the field is static, so the value is
        // shared by every instance.
        maxSelectCount = getIntent().getIntExtra("intent_max_num", 1);
        // A caller-supplied list keeps earlier picks selected; a missing extra gives an empty list
        // below.
        selectedPaths = (ArrayList) getIntent()
                .getSerializableExtra("intent_selected_picture");
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }
        context = this;
        // 初始化
        // 获取contentResolver对象
        contentResolver = context.getContentResolver();
        // 定义图片加载器对象
        imageLoader = ImageLoader.getInstance();
        // Calls init on the shared ImageLoader singleton, which MyApplication also initialises.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).build());
        // 定义图片显示选项
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading()
                .cacheInMemory()
                .cacheOnDisc()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

        allPicturesFolder = new AlbumFolder(this);
        // The all-pictures folder uses a made-up path that no real directory has.
        allPicturesFolder.setPath("/所有图片");
        currentFolder = allPicturesFolder;
        folders.add(allPicturesFolder);// 默认全部文件夹
        previewButton = (Button) findViewById(R.id.btn_preview);
        finishButton = (Button) findViewById(R.id.btn_finish);
        // With a single-pick limit the whole bottom bar holding finish and preview is hidden.
        if (maxSelectCount == 1) {
            ((RelativeLayout) finishButton.getParent()).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) finishButton.getParent()).setVisibility(View.VISIBLE);
        }
        selectCountText = (TextView) findViewById(R.id.select_text);

        // The count label shows the preselected size before any image is loaded.
        selectCountText.setText("" + selectedPaths.size());

        gridView = (GridView) findViewById(R.id.gridview);
        pictureAdapter = new AlbumPictureAdapter(this);
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(new AlbumFolderClickListener(this));

        folderListView = (ListView) findViewById(R.id.listview);
        folderAdapter = new AlbumFolderAdapter(this);
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(new AlbumFolderSelectListener(this));
        // Runs last, on the main thread, after the adapters are attached.
        loadPictures();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the grid, count and buttons, e.g. after selectedPaths was replaced by a code 3
        // result.
        pictureAdapter.notifyDataSetChanged();
        selectCountText.setText("" + selectedPaths.size());
        updateButtonsState();
    }

    public void preview(View v) {
        // Opens the preview dialog on the current selection starting at its first item.
        new UIDialogUtil().show(this, selectedPaths, 0);
    }
}
