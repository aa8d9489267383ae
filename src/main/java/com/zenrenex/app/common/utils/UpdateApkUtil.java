/*
 * Downloads an APK from a URL into a folder on external storage, shows a modal progress dialog
 * while it loads, and then hands the file to the system package installer. downloadApk opens the
 * dialog first, because the download callbacks update and dismiss it. The callback reports
 * progress as a fraction and ends in either onResponse or onError. Before installing,
 * isSignedLikeThisApp checks that the file has this app's package name and the same set of
 * signatures. Any other file is deleted.
 */
package com.zenrenex.app.common.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

public class UpdateApkUtil {

    /**
     * Set by showProgressDialog on each download. The callbacks read this field when they run, so
     * they act on whichever dialog it holds at that moment.
     */
    private ProgressDialog dialog;

    private Context mContext;

    public UpdateApkUtil(Context mContext) {
        this.mContext = mContext;
    }

    public void downloadApk(String downloadUrl) {
        showProgressDialog();

        String path = getFiledirPath();
        // The millisecond timestamp keeps the names of separate downloads from colliding inside
        // the shared folder.
        String name = "zenrenex" + System.currentTimeMillis() + ".apk";

        // The file is fetched with a POST request and written to path/name by FileCallBack.
        OkHttpUtils.post().url(downloadUrl).build().execute(new FileCallBack(path, name) {

            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(File file, int id) {
                dialog.dismiss();
                // With no file, the dialog is already closed and nothing is installed.
                if(file == null || !file.exists()){
                    return;
                }
                // A file whose name or signatures do not match is removed and never offered to the
                // installer.
                if (!isSignedLikeThisApp(file)) {
                    file.delete();
                    return;
                }
                // Launch the installer for the downloaded package, then end this process
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // progress runs from 0.0 to 1.0 and is scaled to the dialog's max of 100. For
                // example, 0.425 becomes 42.
                dialog.setProgress((int)(progress * 100));
            }
        });

    }

    /**
     * Returns true only if the archive parses, has one or more signatures and the same package
     * name as this app, and its signature set equals the installed app's. NameNotFoundException
     * gives false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing sets ignores order and collapses duplicates, so [A,B] equals [B,A].
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String getFiledirPath() {

        // The folder lives under the external storage root. It is created when absent, and its
        // absolute path is returned either way.
        String path = Environment.getExternalStorageDirectory().getPath() + "/zenrenex/app/";
        File filedir = new File(path);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        return filedir.getAbsolutePath();

    }

    private void showProgressDialog() {
        dialog = new ProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so it stays until onResponse or onError dismisses it.
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setMax(100);
        dialog.setMessage("正在下载最新版本...");
        dialog.show();
    }
}
