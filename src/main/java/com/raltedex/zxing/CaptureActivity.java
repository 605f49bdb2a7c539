/*
 * Base scanner screen. onCreate sets the capture layout, prepares a one-stream beep, then calls
 * the subclass's init, where setLayoutId can add its own views. Each onResume creates a
 * CaptureActivityHandler that starts decoding, and onPause stops and drops it, so getHandler
 * returns null while the activity is paused. A decoded Result comes back through handleDecode,
 * which beeps before calling onSuccessScanning.
 */
package com.raltedex.zxing;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.zxing.Result;
import com.raltedex.library.qrcode.zxing.R;

/**
 * Scanner screen: camera preview, viewfinder, and the subclass's layout on top (setLayoutId).
 * Decoding runs while resumed; a result goes to onSuccessScanning.
 */
public abstract class CaptureActivity extends Activity {

    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private LinearLayout llContent;
    private SoundPool soundPool;
    private int beepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_capture);
        viewfinderView = findViewById(R.id.act_capture_vv_viewfinder_view);
        llContent = findViewById(R.id.act_capture_ll_content);
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load runs asynchronously and returns the id that play uses later.
        beepId = soundPool.load(this, R.raw.beep, 1);
        // init runs last, so subclass code finds the views and the sound already set up.
        init();
    }

    protected abstract void init();

    /**
     * Inflates layoutId into the content area above the preview.
     */
    protected void setLayoutId(int layoutId) {
        getLayoutInflater().inflate(layoutId, llContent, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler = new CaptureActivityHandler(this);
    }

    @Override
    protected void onPause() {
        // Stops decoding and the preview before the activity pauses; nulling the handler lets
        // onResume build a fresh one.
        handler.quitSynchronously();
        handler = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    public Handler getHandler() {
        return handler;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    void handleDecode(Result result) {
        soundPool.play(beepId, 1f, 1f, 0, 0, 1f);
        onSuccessScanning(result);
    }

    protected abstract void onSuccessScanning(Result result);
}
