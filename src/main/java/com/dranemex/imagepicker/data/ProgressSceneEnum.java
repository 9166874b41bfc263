/*
 * Values passed to IPickerPresenter.showProgressDialog to say which wait the dialog covers.
 */
package com.dranemex.imagepicker.data;

/** What a progress dialog is shown for. */
public enum ProgressSceneEnum {
    loadMediaItem, crop
}
