/*
 * Wraps the activity_main layout. bind only casts the root to LinearLayout, and the constructor
 * looks up eight children, five of them RecyclerViews. Both inflate overloads end in bind, so
 * every route into the class runs the same lookups once.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.uizkxq.ubbwsrtuc.suehcrkqku.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final QMUITopBarLayout topBar;
    public final TextView tvSearch;
    public final RecyclerView rvType;
    public final RecyclerView rvContent;
    public final RecyclerView rvHub;
    public final Button btnCcy;
    public final RecyclerView rvFilter;
    public final RecyclerView rvDoodle;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // This id is spelled topBar, unlike the top_bar used by the other bindings here, so the
        // layout must declare it that way or the field is null.
        this.topBar = rootView.findViewById(R.id.topBar);
        this.tvSearch = rootView.findViewById(R.id.tv_search);
        this.rvType = rootView.findViewById(R.id.rv_type);
        this.rvContent = rootView.findViewById(R.id.rv_content);
        this.rvHub = rootView.findViewById(R.id.rv_hub);
        this.btnCcy = rootView.findViewById(R.id.btn_ccy);
        this.rvFilter = rootView.findViewById(R.id.rv_filter);
        this.rvDoodle = rootView.findViewById(R.id.rv_doodle);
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
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // A root of any other class throws ClassCastException.
        return new ActivityMainBinding((LinearLayout) rootView);
    }
}
