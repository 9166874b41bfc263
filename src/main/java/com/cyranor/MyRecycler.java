/*
 * Subclasses RecyclerView without adding behaviour, so it can be named in layouts or code in place
 * of the platform list.
 */
package com.cyranor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Each of the three constructors passes its arguments unchanged to the matching RecyclerView
 * constructor, so XML inflation and programmatic creation both work.
 */
public class MyRecycler extends RecyclerView {
    public MyRecycler(@NonNull @NotNull Context context) {
        super(context);
    }

    public MyRecycler(@NonNull  @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycler(@NonNull  @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
