/*
 * Decode loop on the main looper. The constructor sets QR-only, UTF-8 hints and requests the first
 * frame. Each MSG_DECODE message carries a Bitmap to decode: a miss requests the next frame, and a
 * hit stops the loop and shows the result. The decoding flag is the shared state: it drops frames
 * that arrive after a hit or after quitSynchronously, and it keeps restartPreviewAndDecode from
 * starting a second request chain.
 */
package com.raltedex.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.raltedex.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Takes camera frames on the main looper and decodes them with zxing until a result arrives;
 * restartPreviewAndDecode() starts again after a result.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int MSG_DECODE = 1;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean decoding;

    CaptureActivityHandler(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_DECODE || !decoding) {
            return;
        }
        Result result = decode((Bitmap) msg.obj);
        if (result == null) {
            CameraManager.requestPreviewFrame(this, MSG_DECODE);
        } else {
            // The flag is cleared before the callback so an already queued frame is dropped, and
            // so the activity can call restartPreviewAndDecode from inside its callback.
            decoding = false;
            activity.getViewfinderView().setResultShown(true);
            activity.handleDecode(result);
        }
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel, so a 640x480 frame needs 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        } finally {
            // reset runs on every path, so state from one frame never carries into the next
            // decode.
            reader.reset();
        }
    }

    public void restartPreviewAndDecode() {
        if (!decoding) {
            decoding = true;
            activity.getViewfinderView().setResultShown(false);
            CameraManager.requestPreviewFrame(this, MSG_DECODE);
        }
    }

    void quitSynchronously() {
        // Cleared first so a message handled during shutdown returns early; removeMessages then
        // drops any queued frames.
        decoding = false;
        CameraManager.stopPreview();
        removeMessages(MSG_DECODE);
    }
}
