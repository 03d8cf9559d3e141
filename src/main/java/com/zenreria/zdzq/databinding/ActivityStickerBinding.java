/*
 * Wraps the activity_sticker layout. bind only casts the root, and the constructor looks up a
 * QMUITopBarLayout, a FrameLayout, an ImageView, two RecyclerViews and a Button. Both inflate
 * overloads end in bind, so these lookups run once per binding.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityStickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final QMUITopBarLayout topBar;
    public final FrameLayout flPicture;
    public final ImageView ivPicture;
    public final RecyclerView rvType;
    public final RecyclerView rvSticker;
    public final Button btnSave;

    /**
     * A missing id leaves its field null, and a view of another class under an id throws
     * ClassCastException during construction.
     */
    private ActivityStickerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.topBar = rootView.findViewById(R.id.top_bar);
        this.flPicture = rootView.findViewById(R.id.fl_picture);
        this.ivPicture = rootView.findViewById(R.id.iv_picture);
        this.rvType = rootView.findViewById(R.id.rv_type);
        this.rvSticker = rootView.findViewById(R.id.rv_sticker);
        this.btnSave = rootView.findViewById(R.id.btn_save);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sticker, parent, false);
        // Needs a non-null parent when attachToParent is true, since inflate here never attaches.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityStickerBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException before any lookup.
        return new ActivityStickerBinding((LinearLayout) rootView);
    }
}
