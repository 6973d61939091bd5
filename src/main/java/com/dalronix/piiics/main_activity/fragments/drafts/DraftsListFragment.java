package com.dalronix.piiics.main_activity.fragments.drafts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;

import java.util.List;

/**
 * Shows the dated drafts list and forwards item clicks to the parent fragment.
 */
public class DraftsListFragment extends BaseFragment implements DraftsListAdapter.IOCreationsListAdapter {

    public final static String TAG = DraftsListFragment.class.getCanonicalName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DraftsListAdapter adapter;
    private List<DraftsPresenter.CreationInfo> drafts;



    public DraftsListFragment() {
        // Required empty public constructor
    }


    /**
     * The list is kept in a field and handed to the adapter in onStart, since the view and adapter
     * don't exist yet here.
     */
    public static DraftsListFragment newInstance(List<DraftsPresenter.CreationInfo> creations) {
        DraftsListFragment fragment = new DraftsListFragment();
        fragment.setCreationsList(creations);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_creations_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The layout manager and adapter are rebuilt on every onStart, replacing the
        // previous adapter; the divider is added only once per view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (getContext() != null && recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.v2_default_divider));
            recyclerView.addItemDecoration(decoration);
        }

        adapter = new DraftsListAdapter(this);
        recyclerView.setAdapter(adapter);

        // LLamo esto aqui ya que el fragmento se carga con un poco de delay por lo que se
        // recibe nula la lista la primera vez que lo llaman y si ya esta creado recibe
        // el update por lo que se recibe el objeto.
        adapter.setCreations(drafts);

    }


    private OnDraftsListFragmentListener mListener;

    @Override
    public void onAttach(Context context) {
        // The listener must be the parent fragment, not the activity; any other host throws at
        // attach time.
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof  OnDraftsListFragmentListener) {
            mListener = (OnDraftsListFragmentListener) parent;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCreationsListFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Only stores the reference; the adapter isn't touched, so this is only effective before
     * onStart.
     */
    public void setCreationsList(List<DraftsPresenter.CreationInfo> creations) {
        this.drafts = creations;
    }


    @Override
    public void deleteCreation(String IDcreation, String  photoType) {
        if (getContext() != null) {
            if (mListener != null) {
                mListener.showDialogDeleteCreation(IDcreation, photoType);
            }
        }
    }

    @Override
    public void openCreation(String IDcreation, String  photoType) {
        if (getContext() != null) {
            if (mListener != null) {
                mListener.openCreation(IDcreation, photoType);
            }
        }
    }

    /**
     * Skipped when detached; the adapter exists only after onStart.
     */
    public void updateCreationsList(List<DraftsPresenter.CreationInfo> creations) {
        if (getContext() != null) {
            adapter.setCreations(creations);
        }
    }


    /**
     * Esta interfaz debe ser implemetada por el fragmento padre para
     * que atienda este fragmento.
     */
    public interface OnDraftsListFragmentListener {

        void showDialogDeleteCreation(String IDcreation, String  photoType);

        void openCreation(String IDcreation, String  photoType);


    }


}
