/*
 * Binds one category row: a tap passes that row's item to the optional listener, Glide loads the
 * cover into `ivBG`, the name and enabled-item count are written out, and a lock icon marks
 * categories that are not free.
 */
package com.dalronix.piiics.v2_fragments.pack_chooser

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.GlideApp
import com.dalronix.piiics.databinding.V2ItemSourcePackBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show

class SourceItemHolder(
    var view: V2ItemSourcePackBinding,
    var listener: ((SourceDataItemKotlin) -> Unit)?
): RecyclerView.ViewHolder(view.root){
    @SuppressLint("CheckResult")
    fun bind(data: SourceDataItemKotlin){
        // The click captures the item of this bind, so a recycled holder reports its newest item;
        // with a null listener, taps do nothing.
        view.rlBackground.setOnClickListener {
            listener?.invoke(data)
        }
        GlideApp
            .with(view.ivBG)
            .asBitmap()
            .load(data.backgroundImageUrl)
            .fitCenter()
            .into(view.ivBG)

        view.tvPackName.text = data.name
        view.tvAmount.text = data.count.toString()
        // The lock is set both ways because a recycled holder would otherwise keep the previous
        // row's lock state.
        if (data.isDefaultFree)
            view.ivLock.gone()
        else
            view.ivLock.show()
    }
}
