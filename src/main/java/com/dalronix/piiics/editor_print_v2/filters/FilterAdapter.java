/*
 * Lays out filter previews in rows of three and sizes each preview frame from the RecyclerView's
 * width. The first call to onCreateViewHolder records the parent size and runs
 * calculateContentDimensions. That builds the general table of Dimens and picks one entry by photo
 * type, layout type and orientation. The chosen frame size is cached in fields and handed to every
 * bind, so it stays fixed even if the parent is later resized.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.editor_print_v2.Dimens;
import com.dalronix.piiics.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FilterAdapter extends BaseRecyclerViewAdapter<FilterDataItem, FilterVH> {

    private final int itemsInLine = 3;
    private final FilterVH.IOFilterItemClick mListener;

    private final CreationOptionsEnum mPhotoType;
    private boolean mPortrait = false;
    private final LayoutTypeEnum mLayoutType;
    /**
     * Outer key is the photo type a table was built for and inner key the target shape.
     * computeContentSize only ever reads the PHOTOS_SQUARE → PHOTOS_SQUARE and PHOTOS_STANDARD →
     * PHOTOS_STANDARD entries.
     */
    Map<CreationOptionsEnum, Map<CreationOptionsEnum, Dimens>> general = new ConcurrentHashMap<>();

    private int parentWidth;
    private int parentHeight;


    private int contentWidthSmall;
    private int contentHeightSmall;
    /**
     * Once set, later view holders reuse the first computed frame size instead of recomputing it
     * from the current parent size.
     */
    private boolean isContentDimensCalculated = false;

    public FilterAdapter(Context context, List<FilterDataItem> collection, FilterVH.IOFilterItemClick listener, CreationOptionsEnum photoType, boolean portrait, LayoutTypeEnum layoutType) {
        super(context, collection);
        mListener = listener;
        mPhotoType = photoType;
        mPortrait = portrait;
        mLayoutType = layoutType;
    }


    @Override
    public FilterVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent size is read on every creation, but only the first reading feeds the cached
        // frame size. A width of 0 at that moment yields 0-sized frames that are kept for the
        // adapter's life.
        parentWidth = viewGroup.getWidth();
        parentHeight = viewGroup.getHeight();
        calculateContentDimensions();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
        // Each cell takes a third of the parent, for example 1080 / 3 = 360 px.
        view.getLayoutParams().width = viewGroup.getWidth() / itemsInLine;
        view.findViewById(R.id.flImageContainer).getLayoutParams().width = contentWidthSmall;
        view.findViewById(R.id.flImageContainer).getLayoutParams().height = contentHeightSmall;
        view.requestLayout();
        return FilterVH.newInstance(view, mListener);
    }

    @Override
    public void onBindViewHolder(FilterVH viewHolder, int i) {
        viewHolder.bind(getItem(i), parentWidth, contentWidthSmall, contentHeightSmall);
    }


    private void calculateContentDimensions() {
        if (isContentDimensCalculated) return;
        initGeneralDimensions();
        computeContentSize();
        isContentDimensCalculated = true;
    }

    private void initGeneralDimensions() {
        int padding10 = Utils.dpToPx(8);
        // Width of one cell minus three times dpToPx(8). If dpToPx(8) returns 24, a 1080 px parent
        // gives 360 - 72 = 288 px.
        int totalWidth = parentWidth / itemsInLine - 3 * padding10;

        Map<CreationOptionsEnum, Dimens> mapPhotoT1T2Dimen = new HashMap<>();
        // Multiplying before dividing keeps integer precision: the long side fills totalWidth and
        // the short side is scaled by stdSmall/panoBig.
        int pano = totalWidth * Utils.stdSmall / Utils.panoBig;
        mapPhotoT1T2Dimen.put(CreationOptionsEnum.PHOTOS_PANORAMIC, new Dimens(pano, totalWidth, Utils.stdSmall, Utils.panoBig));

        int std = pano * Utils.stdBig / Utils.stdSmall;
        mapPhotoT1T2Dimen.put(CreationOptionsEnum.PHOTOS_STANDARD, new Dimens(pano, std, Utils.stdSmall, Utils.stdBig));

        mapPhotoT1T2Dimen.put(CreationOptionsEnum.PHOTOS_SQUARE, new Dimens(pano, pano, Utils.stdSmall, Utils.stdSmall));


        general.put(CreationOptionsEnum.PHOTOS_PANORAMIC, mapPhotoT1T2Dimen);


        Map<CreationOptionsEnum, Dimens> mapPhotoT3Dimen = new HashMap<>();
        int std2 = totalWidth * Utils.stdSmall / Utils.stdBig;
        mapPhotoT3Dimen.put(CreationOptionsEnum.PHOTOS_STANDARD, new Dimens(std2, totalWidth, Utils.stdSmall, Utils.stdBig));
        mapPhotoT3Dimen.put(CreationOptionsEnum.PHOTOS_SQUARE, new Dimens(std2, std2, Utils.stdSmall, Utils.stdSmall));


        general.put(CreationOptionsEnum.PHOTOS_STANDARD, mapPhotoT3Dimen);
        Map<CreationOptionsEnum, Dimens> mapPhotoT4Dimen = new HashMap<>();
        // stdSmall cancels out, so square equals totalWidth and the square frame is totalWidth on
        // each side.
        int square = totalWidth * Utils.stdSmall / Utils.stdSmall;
        mapPhotoT4Dimen.put(CreationOptionsEnum.PHOTOS_SQUARE, new Dimens(square, square, Utils.stdSmall, Utils.stdSmall));

        general.put(CreationOptionsEnum.PHOTOS_SQUARE, mapPhotoT4Dimen);
    }

    /**
     * Only a standard photo in a non-ROUND layout gets the standard-ratio frame. Every other
     * combination, including panoramic photos and ROUND layouts, gets the square frame.
     */
    private void computeContentSize() {
        Dimens bean;
        if (mPhotoType == CreationOptionsEnum.PHOTOS_STANDARD) {
            if (mLayoutType == LayoutTypeEnum.ROUND) {
                bean = general.get(CreationOptionsEnum.PHOTOS_SQUARE).get(CreationOptionsEnum.PHOTOS_SQUARE);
            } else {
                bean = general.get(CreationOptionsEnum.PHOTOS_STANDARD).get(CreationOptionsEnum.PHOTOS_STANDARD);
            }
        } else {
            bean = general.get(CreationOptionsEnum.PHOTOS_SQUARE).get(CreationOptionsEnum.PHOTOS_SQUARE);
        }
        // Portrait puts the getBig value on the height. Otherwise it goes on the width, so the
        // same Dimens serves both orientations.
        if (mPortrait) {
            contentHeightSmall = bean.getBig();
            contentWidthSmall = bean.getSmall();
        } else {
            contentHeightSmall = bean.getSmall();
            contentWidthSmall = bean.getBig();
        }
    }

}
