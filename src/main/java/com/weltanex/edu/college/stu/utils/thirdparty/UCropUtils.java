/*
 * Builds an image-crop request with a square frame, JPEG output and app-themed colours, and
 * returns it without starting it.
 */
package com.weltanex.edu.college.stu.utils.thirdparty;

import android.graphics.Bitmap;
import android.net.Uri;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.utils.FileUtils;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * @Description: 裁剪图片工具类
 */
public class UCropUtils {
    /**
     * The result is written to a file named fileName inside FileUtils.getCacheDir(), so two calls
     * with the same name target the same file. Launching the returned request is left to the
     * caller.
     */
    public static UCrop getUCrop(Uri source, String fileName) {
        // 裁剪后文件的存储路径
        Uri uri = Uri.fromFile(new File(FileUtils.getCacheDir(), fileName));

        UCrop        uCrop = UCrop.of(source, uri);
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);                //裁剪方框比例
        // Together with the 1:1 ratio, this caps the saved image at 640 pixels on each side.
        options.withMaxResultSize(640, 640);           // 图片输出大小
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Quality runs from 0 to 100, so 75 trades some detail for a smaller file.
        options.setCompressionQuality(75);
        options.setCircleDimmedLayer(true);        //圆形遮罩
        // 对ucrop的样式设置
        options.setToolbarColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
        options.setStatusBarColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
        options.setActiveWidgetColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
        options.setToolbarWidgetColor(DisplayUtils.getColorRes(R.color.main_white));
        return uCrop.withOptions(options);
    }
}
