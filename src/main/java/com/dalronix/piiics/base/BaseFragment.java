package com.dalronix.piiics.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates the layout the fragment names, binds its views and holds its
 * presenter, which the fragment creates in {@link #initPresenter()} and which is destroyed with the
 * fragment.
 */
public abstract class BaseFragment<P extends BaseFragmentPresenter> extends Fragment {

    /**
     * Null unless the fragment overrides initPresenter and calls it.
     */
    protected P presenter;

    /**
     * The fragment's progress overlay, when its layout has one; assigned by the fragment.
     */
    protected View progressBar;

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    /**
     * Empty by default; nothing here calls it, so a fragment with a presenter calls it itself.
     */
    protected void initPresenter() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container.
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Views go here while the presenter lives on until onDestroy, so presenter callbacks in
        // between must not touch bound views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroyPresenter();
        }
        super.onDestroy();
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public Context getInitialContext() {
        // Null while the fragment is not attached.
        return getContext();
    }

    /**
     * The activity the fragment is attached to, or null once it is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
