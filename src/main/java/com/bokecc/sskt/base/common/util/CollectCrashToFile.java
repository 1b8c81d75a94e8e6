/*
 * Writes SDK log lines into per-day folders under the external storage CCInfo directory, prunes
 * old entries, and packs that directory into a zip under CCInfoZip. Building the singleton prunes
 * CCInfo. writeTxtToFile appends one line per call to CCInfo/yyyyMMdd/fileName. setZipFile empties
 * the loose files in CCInfoZip, then zips CCInfo into a new archive and returns its full path.
 * Most failures are printed or returned as false rather than thrown.
 */
package com.bokecc.sskt.base.common.util;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CollectCrashToFile {
    private String logPath;

    //单例
    private static class InstanceHolder {
        /**
         * Holder idiom: the instance, and with it the pruning of CCInfo, is created on the first
         * getInstance call.
         */
        private static CollectCrashToFile instance = new CollectCrashToFile();
    }

    public static CollectCrashToFile getInstance() {
        return InstanceHolder.instance;
    }

    private CollectCrashToFile() {
        // 如果大于36小时就删除
        clearOldFiles(Environment.getExternalStorageDirectory().getPath() + "/CCInfo");
    }

    /**
     * 自己写自己的压缩文件
     */
    public String setZipFile(){
        String outFile = null;
        try {
            createDir(Environment.getExternalStorageDirectory().getPath() + "/CCInfoZip/");
            // Every plain file in CCInfoZip is deleted here, so older archives are gone before the
            // new one is written.
            clearOldFiles(Environment.getExternalStorageDirectory().getPath() + "/CCInfoZip/");
            String out = zip(Environment.getExternalStorageDirectory().getPath() + "/CCInfo",
                    Environment.getExternalStorageDirectory().getPath() + "/CCInfoZip/" + "android_" + Build.MODEL + "_" + System.currentTimeMillis() + ".zip");
            // zip returns only the file name, so the folder is prefixed again; outFile stays null
            // if an IOException reaches the catch below.
            outFile = Environment.getExternalStorageDirectory().getPath() + "/CCInfoZip/" + out;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outFile;
    }

    public void writeTxtToFile(String fileName, String strcontent) {
        // 每天创建不同的文件夹对应该天的SDK数据
        String strFilePath = Environment.getExternalStorageDirectory().getPath() + "/CCInfo/" + getDateDirName() + "/";
        // 每天的日志数据文件
        File file = createFile(strFilePath, fileName);
        if (file != null){
            // Recorded only once the File object exists.
            logPath = strFilePath + fileName;

            String strContent = strcontent + "\r\n";
            RandomAccessFile raf = null;
            try {
                // "rwd" writes the content synchronously to the device on each write; seeking to
                // the current length makes every call append instead of overwrite.
                raf = new RandomAccessFile(file, "rwd");
                raf.seek(file.length());
                // getBytes uses the platform default charset.
                raf.write(strContent.getBytes());
            } catch (Exception e) {
                Log.e("TestFile", "Error on write File:" + e);
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        Log.e("TestFile", "Error on close File:" + e);
                    }
                }
            }
        }
    }

    /**
     * 生成文件
     */
    private File createFile(String filePath, String fileName){
        File file = null;
        createDir(filePath);
        try {
            file = new File(filePath + fileName);
            // The result of createNewFile is ignored; the File object is returned whether or not
            // creation succeeded.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 生成文件夹
     */
    private boolean createDir(String filePath){
        // Returns true only when this call created the folder; a folder that already exists gives
        // false.
        boolean status = false;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                status = file.mkdirs();
            }
        }catch (Exception e){
        }
        return status;
    }

    /**
     * 清空过旧的文件
     */
    private void clearOldFiles(String fileAbsolutePath) {
        // Deletes every plain file directly inside the folder regardless of age, and each
        // subfolder last modified 36 or more hours ago; the first failed deletion stops the scan.
        if (fileAbsolutePath != null) {
            File file = new File(fileAbsolutePath);
            File[] subFile = file.listFiles();
            boolean flag = true;
            if (subFile != null) {
                for (File aSubFile : subFile)
                    if (aSubFile.isFile()) {
                        flag = deleteFile(aSubFile.getAbsolutePath());
                        if (!flag) {
                            break;
                        }
                    } else if (aSubFile.isDirectory()) {
                        long num = System.currentTimeMillis() - aSubFile.lastModified();
                        // Integer division rounds the age down: a folder 40 hours old gives 40 and
                        // is deleted below, while one 35 hours 59 minutes old gives 35 and is
                        // kept.
                        long hours = num / 1000 / 60 / 60;
                        long surplus = (num - hours / 1000 / 60 / 60);
                        long surplusTime = surplus / 1000 / 60;
                        // 9 * 4 is the 36-hour limit.
                        if(hours >= 9 * 4){
                            // 文件夹
                            flag = deleteDir(aSubFile.getAbsolutePath());
                        }
                        // A young folder leaves flag at its previous value, which is true here,
                        // since any false would already have ended the loop.
                        if (!flag) {
                            break;
                        }
                    }
            }
        }
    }

    /**
     * 删除文件夹
     *
     * @param dir 将要删除的文件目录
     * @return boolean Returns "true" if all deletions were successful.
     * If a deletion fails, the method stops attempting to
     * delete and returns "false".
     */
    private static boolean deleteDir(String dir) {
        // Deletes depth-first: the contents are removed first, and the folder itself is deleted
        // only if every child deletion succeeded; a missing path or a plain file gives false.
        boolean flag = false;
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return flag;
        }
        flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                //递规的方式删除文件夹
                flag = deleteDir(file.getAbsolutePath());
                if (!flag)
                    break;
            }
            //删除文件
            else if (file.isFile()) {
                flag = deleteFile(file.getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        //删除当前目录
        return (dirFile.delete());
    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // A directory or a missing path gives false without deleting anything.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * A single file becomes one entry; for a folder, each child is added relative to that folder,
     * so the folder's own name is left out of entry paths (CCInfo/day/a.txt becomes day/a.txt).
     * Returns only the archive's file name.
     */
    public static String zip(String src, String dest) throws IOException {
        ZipOutputStream out = null;
        File outFile = null;
        try {
            outFile = new File(dest);
            // Create the ZIP file
            File fileOrDirectory = new File(src);
            out = new ZipOutputStream(new FileOutputStream(outFile));

            if (fileOrDirectory.isFile()) {
                addToZip(out, fileOrDirectory, "");
            } else {
                File[] entries = fileOrDirectory.listFiles();
                for (int i = 0; entries != null && i < entries.length; i++) {
                    addToZip(out, entries[i], "");
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile.getName();
    }


    /**
     * curPath is the entry prefix built from the folder names walked so far; folders get no entry
     * of their own, so empty folders are absent from the archive.
     */
    private static void addToZip(ZipOutputStream out, File fileOrDirectory, String curPath) throws IOException {
        FileInputStream in = null;
        try {
            if (fileOrDirectory.isDirectory()) {
                // Recursively go through all the files in the directory and
                // add them to the ZIP file
                File[] entries = fileOrDirectory.listFiles();
                for (int i = 0; i < entries.length; i++) {
                    addToZip(out, entries[i], curPath + fileOrDirectory.getName() + "/");
                }
            } else {
                // Add a single file to the ZIP file by first reading the content
                // of the file and then
                // writing it to the ZIP OutputStream
                byte[] buffer = new byte[4096];
                int bytes_read;
                in = new FileInputStream(fileOrDirectory);
                ZipEntry entry = new ZipEntry(curPath + fileOrDirectory.getName());
                out.putNextEntry(entry);

                while ((bytes_read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytes_read);
                }

                out.closeEntry();
            }
        } catch (IOException ioe) {
            // Printing instead of rethrowing lets the caller's loop go on to the next entry.
            ioe.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getTime(long time) {
        // Formats only the time of day, in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(time);
        String str = sdf.format(date);
        return str;
    }

    private String getDateDirName(){
        // The folder names sort chronologically as plain text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        String str = sdf.format(date);
        return str;
    }
    private String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        String str = sdf.format(date);
        return str;
    }
}
