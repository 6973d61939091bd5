/*
 * Shows an editor list of photo rows, one header row and spacer rows in a RecyclerView, with each
 * row described by a DataWrapperV2. Callers pass a new list to submitList, and an AsyncListDiffer
 * compares it with the current list off the main thread before applying only the changed rows.
 * getItemViewType maps each wrapper's Type to a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder pushes the wrapper into photo holders only. The header and photo
 * listeners are handed to holders when they are created.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.databinding.V2ItemPhotoHeaderEditorBinding
import com.dalronix.piiics.databinding.V2ItemSpaceBinding

/**
 * Either listener may be null, and clicks are then ignored by the holders.
 */
class Adapter(val listener: GlobalItemView.GlobalViewItemListener?, val headerListener: HeaderListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes are 0, 1 and 3, which differ from the Type enum's own numbers.
     */
    private val VIEW_TYPE_ADDITIONAL_SPACE = 3
    private val VIEW_TYPE_BUTTON_ADD_PHOTO = 1
    private var VIEW_TYPE_PHOTO = 0
    /**
     * Set in onAttachedToRecyclerView, so spacer and header holders can only be created once the
     * adapter is attached; photo rows use parent.context instead.
     */
    private lateinit var inflater: LayoutInflater
    private val mDiffer: AsyncListDiffer<DataWrapperV2>

    init {
        val callback = object : DiffUtil.ItemCallback<DataWrapperV2>() {
            override fun areItemsTheSame(oldItem: DataWrapperV2, newItem: DataWrapperV2): Boolean {
                // Action-panel and spacer items have no identity, so any two of the same type
                // count as the same row.
                var areTheSame = false
                if ((oldItem.type == DataWrapperV2.Type.ACTION_PANEL && newItem.type == DataWrapperV2.Type.ACTION_PANEL)
                        || (oldItem.type == DataWrapperV2.Type.ADDITIONAL_SPACE && newItem.type == DataWrapperV2.Type.ADDITIONAL_SPACE)) {
                    areTheSame = true
                } else {
                    if (oldItem.type == DataWrapperV2.Type.PHOTO && newItem.type == DataWrapperV2.Type.PHOTO) {
                        // Photos need both the same id and the same position, so a photo with id 5
                        // moving from position 2 to 3 counts as a removal plus an insertion rather
                        // than a move. The data fields are assumed non-null for photo items.
                        if (oldItem.type == newItem.type && oldItem.data!!.id == newItem.data!!.id && oldItem.data!!.position!! == newItem.data!!.position!!) {
                            areTheSame = true
                        }
                    }
                }
                return areTheSame
            }

            override fun areContentsTheSame(oldItem: DataWrapperV2, newItem: DataWrapperV2): Boolean {
                var isContentTheSame = false
                if (oldItem.type.type == DataWrapperV2.Type.ACTION_PANEL.type && newItem.type.type == DataWrapperV2.Type.ACTION_PANEL.type) {
                    isContentTheSame = true
                } else {
                    if (oldItem.type.type == DataWrapperV2.Type.ADDITIONAL_SPACE.type && newItem.type.type == DataWrapperV2.Type.ADDITIONAL_SPACE.type) {
                        isContentTheSame = true
                    } else {
                        if (oldItem.type.type == DataWrapperV2.Type.PHOTO.type && newItem.type.type == DataWrapperV2.Type.PHOTO.type) {
                            if (oldItem.type.type == newItem.type.type) {
                                // Only these fields decide whether a photo row is rebound; a
                                // change in isShowProgressPanel, currentPhotoHeight or
                                // priceForUpgradePrint alone does not trigger a rebind.
                                if (oldItem.data!!.id == newItem.data!!.id && oldItem.data!!.lastUpdate == newItem.data!!.lastUpdate && oldItem.data!!.state == newItem.data!!.state
                                        && oldItem.data!!.idLayout == newItem.data!!.idLayout
                                        && oldItem.maxCreationPhotoHeight.type == newItem.maxCreationPhotoHeight.type
                                        && oldItem.data!!.position!! == newItem.data!!.position!!) {
                                    // TextUtils.equals treats two null paths as equal.
                                    if (TextUtils.equals(oldItem.data!!.finalPhotoPath, newItem.data!!.finalPhotoPath)) {
                                        isContentTheSame = true
                                    }
                                }
                            }
                        }
                    }
                }
                return isContentTheSame
            }
        }
        mDiffer = AsyncListDiffer<DataWrapperV2>(this, callback)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }

    override fun getItemViewType(position: Int): Int {
        // ACTION_PANEL falls into the else branch and gets the header layout.
        return when (mDiffer.currentList[position].type) {
            DataWrapperV2.Type.PHOTO -> VIEW_TYPE_PHOTO
            DataWrapperV2.Type.ADDITIONAL_SPACE -> VIEW_TYPE_ADDITIONAL_SPACE
            else -> VIEW_TYPE_BUTTON_ADD_PHOTO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_PHOTO -> {
                val view = GlobalItemView(parent.context, listener)
                viewHolder = PhotoHolderKotlin(view, listener)
            }
            VIEW_TYPE_ADDITIONAL_SPACE -> {
                val b = V2ItemSpaceBinding.inflate(inflater, parent, false)
                viewHolder = SpaceHolderKotlin(b)
            }
            else -> {
                val b = V2ItemPhotoHeaderEditorBinding.inflate(inflater, parent, false)
                viewHolder = HeaderHolderKotlin(b, headerListener)

            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Only photo rows receive their wrapper; header rows keep the state set up when they
            // were created.
            VIEW_TYPE_PHOTO -> (holder as PhotoHolderKotlin).bind(getItem(position))
            VIEW_TYPE_ADDITIONAL_SPACE -> (holder as SpaceHolderKotlin).bind()
            else -> holder as HeaderHolderKotlin
        }

    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    fun getItem(position: Int): DataWrapperV2 {
        return mDiffer.currentList[position]
    }

    /**
     * The diff runs in the background, so getItem and getData keep returning the old list until it
     * finishes. AsyncListDiffer ignores a resubmitted instance of the same list, so pass a new
     * list rather than one changed in place.
     */
    fun submitList(data: List<DataWrapperV2>) {
        mDiffer.submitList(data)
    }

    fun getData(): List<DataWrapperV2> {
        return mDiffer.currentList
    }

}
