/*
 * Shows a three-column grid of the device's images, newest first, optionally led by a camera tile,
 * and returns the chosen absolute file paths to the caller. onCreate reads the mode and limit from
 * the intent and builds the item list. Taps go through onItemClick, which launches the camera,
 * returns at once in single mode, or toggles a selection in multi mode. The chosen paths in
 * mSelected drive the grid's check marks, the done button's counter and returnResult. A camera
 * photo goes to a cache file whose path survives recreation through the saved state, and it is
 * returned alone, replacing any grid selection.
 */
package com.telvanex.ui.activity.select_photo;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the device's gallery, or takes a photo. Extras: "show_camera" (a camera tile
 * first), "max_select_count" and "select_count_mode" (0 = one image, returned on tap; 1 = several,
 * returned with the done button). The result carries the chosen file paths as a String ArrayList
 * under "select_result".
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 100;
    /**
     * The empty string marks the camera tile in the adapter's list. It can't clash with a real
     * image, because queryImages keeps only paths whose file exists.
     */
    private static final String CAMERA_ITEM = "";

    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private boolean mSingle;
    private File mCameraFile;
    private TextView mCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity may be destroyed while the camera app runs. Restoring the path here lets
        // onActivityResult still find the photo.
        String cameraPath = savedInstanceState != null ? savedInstanceState.getString("camera_file") : null;
        if (cameraPath != null) {
            mCameraFile = new File(cameraPath);
        }
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        mMaxCount = intent.getIntExtra("max_select_count", 1);
        // Any mode value other than 0 turns on multi-select, and the limit defaults to 1 when the
        // extra is absent.
        mSingle = intent.getIntExtra("select_count_mode", 0) == 0;
        findViewById(R.id.select_photo_back).setOnClickListener(v -> finish());
        mCommit = (TextView) findViewById(R.id.select_photo_commit);
        mCommit.setVisibility(mSingle ? View.GONE : View.VISIBLE);
        mCommit.setOnClickListener(v -> returnResult());

        ArrayList<String> items = new ArrayList<>();
        if (intent.getBooleanExtra("show_camera", true)) {
            items.add(CAMERA_ITEM);
        }
        items.addAll(queryImages());
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_photo, items) {
            @Override
            protected void convert(BaseViewHolder holder, String path) {
                ImageView imageView = holder.getView(R.id.item_select_photo_iv);
                if (CAMERA_ITEM.equals(path)) {
                    imageView.setImageResource(R.mipmap.btn_camera);
                } else {
                    Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into(imageView);
                }
                // The check mark is redrawn from mSelected on every bind, so the
                // notifyDataSetChanged call in onItemClick is what refreshes it after a toggle.
                holder.getView(R.id.item_select_photo_check).setSelected(mSelected.contains(path));
                holder.itemView.setOnClickListener(v -> onItemClick(path));
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_photo_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<String> queryImages() {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or whose file is gone from disk are skipped, so the grid never
                // tries to load a missing file.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
            cursor.close();
        }
        return paths;
    }

    private void onItemClick(String path) {
        if (CAMERA_ITEM.equals(path)) {
            takePhoto();
            return;
        }
        if (mSingle) {
            mSelected.clear();
            mSelected.add(path);
            returnResult();
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < mMaxCount) {
            mSelected.add(path);
        }
        // The counter gets the chosen count and the limit as format arguments, for example 2 and
        // 9.
        mCommit.setText(getString(R.string.select_photo_done, mSelected.size(), mMaxCount));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_photo_rv);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void takePhoto() {
        mCameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws if no FileProvider is configured with this authority, the package
        // name plus ".frameFileProvider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".frameFileProvider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the activity open and the earlier selection untouched.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mCameraFile != null) {
            mSelected.clear();
            mSelected.add(mCameraFile.getAbsolutePath());
            returnResult();
        }
    }

    private void returnResult() {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT, mSelected);
        // An empty selection, such as done pressed with nothing chosen, reports RESULT_CANCELED,
        // though the intent still carries the empty list.
        setResult(mSelected.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }
}
