package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final QMUITopBarLayout topBar;
    public final LinearLayout entries;

    private ActivityMainBinding(LinearLayout rootView, QMUITopBarLayout topBar, LinearLayout entries) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.entries = entries;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.topBar),
                rootView.findViewById(R.id.entries));
    }
}
