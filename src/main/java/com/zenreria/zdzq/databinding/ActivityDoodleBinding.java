/*
 * Wraps the activity_doodle layout, whose root must be a RelativeLayout, and exposes sixteen of
 * its descendants as public final fields. Both inflate overloads end in bind, which only casts the
 * root. The constructor then runs every findViewById, so each field is fixed at the moment of
 * binding.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityDoodleBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout bannerContainer;
    public final FrameLayout bannerView;
    /**
     * Typed as plain View, so any view class under R.id.color_view binds without a cast failure.
     */
    public final View colorView;
    public final FrameLayout doodleContainer;
    public final LinearLayout eraserSizeLayout;
    public final ImageView ivBack;
    public final ImageView ivEraser;
    public final ImageView ivModel;
    public final ImageView ivPen;
    public final ImageView ivSave;
    public final LinearLayout penSizeLayout;
    public final SeekBar sbEraserSize;
    public final SeekBar sbPenSize;
    public final LinearLayout toolsLayout;
    public final TextView tvEraserSize;
    public final TextView tvPenSize;

    /**
     * Each lookup searches the root's whole subtree. A missing id leaves that field null, and a
     * view of another class under an id throws ClassCastException here rather than in bind.
     */
    private ActivityDoodleBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        bannerContainer = rootView.findViewById(R.id.banner_container);
        bannerView = rootView.findViewById(R.id.banner_view);
        colorView = rootView.findViewById(R.id.color_view);
        doodleContainer = rootView.findViewById(R.id.doodle_container);
        eraserSizeLayout = rootView.findViewById(R.id.eraser_size_layout);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivEraser = rootView.findViewById(R.id.iv_eraser);
        ivModel = rootView.findViewById(R.id.iv_model);
        ivPen = rootView.findViewById(R.id.iv_pen);
        ivSave = rootView.findViewById(R.id.iv_save);
        penSizeLayout = rootView.findViewById(R.id.pen_size_layout);
        sbEraserSize = rootView.findViewById(R.id.sb_eraser_size);
        sbPenSize = rootView.findViewById(R.id.sb_pen_size);
        toolsLayout = rootView.findViewById(R.id.tools_layout);
        tvEraserSize = rootView.findViewById(R.id.tv_eraser_size);
        tvPenSize = rootView.findViewById(R.id.tv_pen_size);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityDoodleBinding inflate(LayoutInflater inflater) {
        // With no parent, layout attributes on the root get no LayoutParams until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityDoodleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The addView below handles attachToParent rather than inflate, so a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_doodle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDoodleBinding bind(View rootView) {
        return new ActivityDoodleBinding((RelativeLayout) rootView);
    }
}
