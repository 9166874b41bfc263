/*
 * Shows a given list of permission texts in a dialog with no title, whose whole content is a
 * vertical RecyclerView fed by AdPermissionAdapter.
 */
package com.seldeno.adlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.adapter.AdPermissionAdapter;

import java.util.List;

/**
 * Lists the permissions of an app ad, one numbered row each.
 */
public class PermissionListDialog extends Dialog {
    /**
     * Kept as it was passed in; the adapter receives this same list when the dialog is created.
     */
    private final List<CharSequence> permissions;

    public PermissionListDialog(Context context, List<CharSequence> permissions) {
        super(context);
        this.permissions = permissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features can no
        // longer be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new AdPermissionAdapter(getContext(), permissions, true));
        setContentView(list);
    }
}
