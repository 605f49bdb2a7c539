// Stands in for the device camera: a run or test hands it the picture the camera sees (setFrame); the scanner's
// preview request receives each picture once, as a frame. No picture, no frame.
package com.raltedex.zxing.camera;

import android.graphics.Bitmap;
import android.os.Handler;

public final class CameraManager {

    private static Bitmap frame;
    private static Handler previewHandler;
    private static int previewMessage;

    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
        deliver();
    }

    /**
     * Sends message (obj = the frame Bitmap) to handler once the next frame is there.
     */
    public static synchronized void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
        deliver();
    }

    public static synchronized void stopPreview() {
        previewHandler = null;
    }

    private static void deliver() {
        if (frame != null && previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, frame).sendToTarget();
            frame = null;
            previewHandler = null;
        }
    }
}
