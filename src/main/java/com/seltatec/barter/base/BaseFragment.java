package com.seltatec.barter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFgLayoutId(), container, false);
        initFgBaseView(view);
        return view;
    }

    public abstract int getFgLayoutId();

    protected abstract void initFgBaseView(View view);
}
