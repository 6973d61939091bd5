/*
 * Supplies the pages of a ViewPager that shows sample cover images, using either the soft-cover
 * set or the hard-cover set of three drawables. The pager always has five pages, and getResource
 * maps each page position onto one of the three images of the current set. Every page view that is
 * created is cached by position in views. switchResourceForAlbum can then swap the set and reload
 * the images of the pages already shown, through the overridden notifyDataSetChanged, without
 * rebuilding them.
 */
package com.dalronix.piiics.v2_choose_book_cover_activity_kotlin

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.dalronix.piiics.GlideApp
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R

/**
 * Page adapter for show cover views
 */
class CoverFragmentPagerAdapter(context: Context, cover: String) : PagerAdapter() {

    /**
     * Inflater
     */
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Soft cover views
     */
    private val softCover = intArrayOf(
        R.drawable.softcover_slideshow_1,
        R.drawable.softcover_slideshow_2,
        R.drawable.softcover_slideshow_3
    )

    /**
     * Hard cover views
     */
    private val hardCover = intArrayOf(
        R.drawable.hardcover_slideshow_1,
        R.drawable.hardcover_slideshow_2,
        R.drawable.hardcover_slideshow_3
    )

    /**
     * Views list
     */
    var views: SparseArray<View> = SparseArray()

    /**
     * At construction, every value other than "PRODUCT_ALBUM_SOFT" selects the hard-cover set.
     */
    private var currentPages: IntArray = if (!cover.contentEquals("PRODUCT_ALBUM_SOFT")){
        hardCover
    }else{
        softCover
    }

    fun switchResourceForAlbum(cover: String) {
        // Only these two exact strings change the set. Any other value keeps the current set but
        // still reloads the cached images.
        if (cover.contentEquals("PRODUCT_ALBUM_SOFT")) {
            currentPages = softCover
        } else if (cover.contentEquals("PRODUCT_PRINT_HARD")) {
            currentPages = hardCover
        }
        notifyDataSetChanged()
    }

    /**
     * With three images per set this gives five pages.
     */
    override fun getCount(): Int = currentPages.size + 2

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // instantiateItem returns the page's root view, so a page matches when it is that same
        // instance.
        return view === item
    }

    override fun getItemPosition(item: Any): Int {
        return super.getItemPosition(item)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = layoutInflater.inflate(R.layout.product_fragment_pager_item, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.iv_photo)!!
        GlideApp.with(PiiicsApplication.getInstance())
            .load(getResource(position))
            .centerCrop().into(imageView)
        container.addView(itemView)

        // put replaces any view stored earlier for the same position.
        views.put(position, itemView)

        return itemView
    }

    override fun notifyDataSetChanged() {
        // Each cached page is reloaded from the current set before super is called, because the
        // pager on its own would not reload images for pages it keeps.
        for (i in 0 until views.size()) {

            val mPosition = views.keyAt(i)

            val imageView = views.get(mPosition).findViewById<ImageView>(R.id.iv_photo)!!
            GlideApp.with(imageView)
                .load(getResource(mPosition))
                .centerCrop().into(imageView)
        }
        super.notifyDataSetChanged()
    }

    private fun getResource(position: Int): Int {
        // Positions 0 to 4 map to indices 1, 0, 1, 2, 0. For example, with the soft set, position
        // 3 shows softcover_slideshow_3, and any position above 4 shows the first image.
        return when (position) {
            0 -> currentPages[1]
            1 -> currentPages[0]
            2 -> currentPages[1]
            3 -> currentPages[2]
            4 -> currentPages[0]
            else -> currentPages[0]
        }
    }

    /**
     * Only the container is changed here, and the entry in views stays in place.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
