/*
 * Two actions the camera cell can trigger, one for stills and one for video.
 */
package com.dranemex.imagepicker.data;

/** What the camera cell can start. */
public interface CameraExecutor {
    void takePhoto();

    void takeVideo();
}
