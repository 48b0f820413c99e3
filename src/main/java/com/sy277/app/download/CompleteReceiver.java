/*
 * Handles broadcasts in two ways. For a finished system download, it looks up the task by download
 * id and passes it to MyDownloadManager for installing. Any other action opens the game download
 * manager screen if the installed-package check passes, or starts ApkInstaller if it fails. The
 * download lookup runs on a new thread so onReceive returns quickly. The other branch first makes
 * sure the Utils singleton holds an Application before AppUtils is used.
 */
package com.sy277.app.download;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDownloadManagerFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import utils.ApkInstaller;

public final class CompleteReceiver extends BroadcastReceiver {
    public CompleteReceiver() {
    }


    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (Intrinsics.areEqual(intent==null ? null:intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")){
            // If the extra is absent the id is -1, and that value is still passed on to getTask.
            long downloadId = intent==null ? -1L : intent.getLongExtra("extra_download_id",-1L);
            try {
                new Thread(() -> {
                    handleDownloadComplete(downloadId);
                }).start();
            }catch ( Exception e){
                e.printStackTrace();
            }
        }else{
            Log.e("download",intent==null || intent.getAction()==null?"qita":intent.getAction());//其他广播
            // AppUtils reads through Utils.getApp, so a process started by this broadcast must
            // initialise it from the receiving context first.
            if(Utils.getApp()==null){
                Utils.init((Application) (context != null ? context.getApplicationContext() : null));
            }
            if (AppUtils.isAppInstalled("com.bd91wan.lysy")) {
                FragmentHolderActivity.startFromContext(context, new GameDownloadManagerFragment());
            } else {
                ApkInstaller.install(context, "com.bd91wan.lysy");
            }
        }
    }


    private static void handleDownloadComplete(long downloadId) {
        MyDownloadManager instance = MyDownloadManager.INSTANCE;

         DownBeanVo downloadTask = instance.getTask(downloadId);
         // When getTask knows nothing about the id it returns null, and the broadcast is then
         // dropped without any install attempt.
         if(downloadTask !=null){
             Log.e("download",downloadTask.toString());
             instance.install(downloadTask);
         }

    }


}
