/*
 * Opens the system share chooser with a plain-text ACTION_SEND intent.
 */
package com.raltedex.o2o.umeng;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 分享：用系统的分享选择器
 */
public class UmengSocialManager {

    public static void openShare(String title, String content, String img, String url, Activity activity, View.OnClickListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Content and url are joined by one space to form the shared text, and title serves as
        // both the subject and the chooser heading.
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
