/*
 * Lays out a grid of filter previews, three per row, and passes click events to a listener through
 * each view holder. The first onCreateViewHolder call records the parent's size, builds a table of
 * preview sizes per photo format, picks one entry and caches the resulting width and height in
 * fields. Later creations reuse those cached sizes. Each new item view gets a third of the parent
 * width, with its image container set to the cached sizes, and onBindViewHolder passes the same
 * values to FilterVH.bind.
 */
package com.dalronix.piiics.book_manager.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.editor_print_v2.Dimens;
import com.dalronix.piiics.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//--------------------------------------------------------------------------------------------------
public class FilterAdapter extends BaseRecyclerViewAdapter<FilterDataItem, FilterVH> {

  /**
   * Column count, used both for the item width and for the margin subtracted from each image's
   * largest side.
   */
  private final int itemsInLine = 3;

  private FilterVH.IOFilterClick mListener;
  private CreationOptionsEnum mPhotoType;
  private boolean mPortrait = false;

  /**
   * Once this is set, later holders keep the sizes from the first parent size even if the parent
   * is resized.
   */
  private boolean isContentDimensCalculated = false;
  private int parentWidth;
  private int parentHeight;

  private int contentHeightSmall;
  private int contentWidthSmall;

  /**
   * The outer key is the format whose big side equals the cell's largest image side. The inner
   * entries give each format's size at that format's small side.
   */
  Map<CreationOptionsEnum, Map<CreationOptionsEnum, Dimens>> general = new ConcurrentHashMap<>();

  // CONSTRUCTORS =================================================================================
  public FilterAdapter(Context context, List<FilterDataItem> data, FilterVH.IOFilterClick listener,
                       CreationOptionsEnum photoType, boolean isPortrait) {
    super(context, data);
    mListener = listener;
    mPhotoType = photoType;
    mPortrait = isPortrait;
  }

  // RECYCLER VIEW ADAPTER METHODS ================================================================
  @Override
  public FilterVH onCreateViewHolder(ViewGroup parent, int viewType) {

    // These are read before calculateContentDimensions because the size calculation depends on
    // them. If the parent has not been laid out yet, its width is 0 and the largest image side
    // comes out negative.
    parentWidth = parent.getWidth();
    parentHeight = parent.getHeight();

    calculateContentDimensions();

    View view = inflater.inflate(R.layout.v2_item_filter, parent, false);
    // For example, a 900 px parent gives each item 300 px.
    view.getLayoutParams().width = parent.getWidth() / itemsInLine;

    view.findViewById(R.id.flImageContainer).getLayoutParams().width = contentWidthSmall;
    view.findViewById(R.id.flImageContainer).getLayoutParams().height = contentHeightSmall;

    view.requestLayout();

    return FilterVH.newInstance(view, mListener);
  }

  @Override
  public void onBindViewHolder(FilterVH holder, int position) {
    // parentWidth is already set here, because a holder passes through onCreateViewHolder before
    // its first bind.
    holder.bind(getItem(position), parentWidth, contentWidthSmall, contentHeightSmall);
  }

  // PRIVATE AREA =================================================================================
  private void calculateContentDimensions() {
    // This guard makes the maps be built and applied only once per adapter.
    if (isContentDimensCalculated) return;

    calculateDimensionMaps();
    applyContentDimensions();

    isContentDimensCalculated = true;
  }

  private void calculateDimensionMaps() {

    int deltaMarginsSum = Utils.dpToPx(8);
    // For example, with a 900 px parent and 8 dp converting to 24 px, 900 / 3 - 24 * 3 = 228 px
    // for the largest image side.
    int imageMostBigSide = parentWidth / itemsInLine - deltaMarginsSum * itemsInLine;

    Map<CreationOptionsEnum, Dimens> dimens;

    //Делаем для Панорама
    dimens = new HashMap<>();
    // Scales the largest side by the small-to-panoramic ratio, so a panoramic image's long side
    // fills the cell. The standard and square entries below reuse this small side.
    int smallImageSide = (int) ((double) (Utils.stdSmall * imageMostBigSide) / Utils.panoBig);

    dimens.put(CreationOptionsEnum.PHOTOS_PANORAMIC,
            new Dimens(smallImageSide, imageMostBigSide, Utils.stdSmall, Utils.panoBig));
    int bigImageSide = (int) ((double) (Utils.stdBig * smallImageSide) / Utils.stdSmall);
    dimens.put(CreationOptionsEnum.PHOTOS_STANDARD,
            new Dimens(smallImageSide, bigImageSide, Utils.stdSmall, Utils.stdBig));
    dimens.put(CreationOptionsEnum.PHOTOS_SQUARE,
            new Dimens(smallImageSide, smallImageSide, Utils.stdSmall, Utils.stdSmall));
    general.put(CreationOptionsEnum.PHOTOS_PANORAMIC, dimens);

    //Делаем для Стандарт
    dimens = new HashMap<>();
    // Same scaling with the standard ratio, giving the short side when a standard image's long
    // side fills the cell.
    smallImageSide = (int) ((double) (Utils.stdSmall * imageMostBigSide) / Utils.stdBig);

    dimens.put(CreationOptionsEnum.PHOTOS_STANDARD,
            new Dimens(smallImageSide, imageMostBigSide, Utils.stdSmall, Utils.stdBig));
    dimens.put(CreationOptionsEnum.PHOTOS_SQUARE,
            new Dimens(smallImageSide, smallImageSide, Utils.stdSmall, Utils.stdSmall));
    general.put(CreationOptionsEnum.PHOTOS_STANDARD, dimens);

    //Делаем для Квадрат
    dimens = new HashMap<>();
    // The numerator and denominator cancel, so the square side equals imageMostBigSide (228 px in
    // the example above).
    smallImageSide = (int) ((double) (Utils.stdSmall * imageMostBigSide) / Utils.stdSmall);

    dimens.put(CreationOptionsEnum.PHOTOS_SQUARE,
            new Dimens(smallImageSide, smallImageSide, Utils.stdSmall, Utils.stdSmall));
    general.put(CreationOptionsEnum.PHOTOS_SQUARE, dimens);
  }

  private void applyContentDimensions() {

    Dimens selectedDimension;

    // Both branches read the square entry, whose small and big sides are equal, so the orientation
    // swap below yields the same width and height.
    if (mPhotoType == CreationOptionsEnum.PHOTOS_STANDARD) {

      selectedDimension = general
              .get(CreationOptionsEnum.PHOTOS_SQUARE)
              .get(CreationOptionsEnum.PHOTOS_SQUARE);
    } else {
      selectedDimension = general
              .get(CreationOptionsEnum.PHOTOS_SQUARE)
              .get(CreationOptionsEnum.PHOTOS_SQUARE);
    }

    // Portrait puts the big side vertically and landscape puts it horizontally.
    if (mPortrait) {
      contentHeightSmall = selectedDimension.getBig();
      contentWidthSmall = selectedDimension.getSmall();
    } else {
      contentHeightSmall = selectedDimension.getSmall();
      contentWidthSmall = selectedDimension.getBig();
    }
  }
}
