/*
 * Runs the editor fragment's view setup and then starts the page in edit mode.
 */
package com.dranemex.imagepicker.activity.multi;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranemex.imagepicker.activity.editor.MultiImageEditorFragment;

/** The device picker: the editor grid over the media store, with check marks shown from the start. */
public class MultiImagePickerFragment extends MultiImageEditorFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the base setup is done before the mode changes;
        // nothing happens when there is no select config.
        if (getSelectConfig() != null) onEditModeChanged(true);
    }
}
