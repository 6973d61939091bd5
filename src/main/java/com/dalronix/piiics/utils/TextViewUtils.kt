/*
 * Turns chosen phrases inside a TextView's current text into underlined clickable spans, each
 * running its own Func, and can also restyle them. Matching is done on a lowercased copy of the
 * text, while spans are set on a SpannableString of the original text.
 */
package com.dalronix.piiics.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

import com.dalronix.piiics.base.Func

import java.util.Locale

object TextViewUtils {

    /**
     * Make @param textView text spans clickable acording to @param charSequencesAndClicks
     * If @param style !=0, style wil be applied.
     */
    fun makePartTextViewClickable(
        textView: TextView?,
        charSequencesAndClicks: Map<out CharSequence, Func>,
        @StyleRes style: Int,
        @ColorInt textColor: Int = Color.BLACK
    ) {

        textView?.apply {
            // Because matching runs on lowercased text, only lowercase keys can match, and only
            // the first occurrence of each key is linked.
            val lowCase = this.text.toString().lowercase(Locale.getDefault())
            val spanTxt: Spannable = SpannableString(this.text)

            for ((key, value) in charSequencesAndClicks) {

                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        value.call()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }

                // A missing key gives -1 here, and setSpan rejects a negative start, so every key
                // must occur in the text. For example, with text "Read Terms" and key "terms", the
                // span covers 5 to 10.
                val indexStart = lowCase.indexOf(key.toString())
                val indexEnd = indexStart + key.length
                spanTxt.setSpan(
                    clickableSpan, indexStart, indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Only with a style does the key get the text appearance and the whole text get
                // textColor. The full-length color span is added again on every pass of the loop.
                if (style != 0) {
                    spanTxt.setSpan(
                        TextAppearanceSpan(
                            context,
                            style
                        ),
                        indexStart,
                        indexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanTxt.setSpan(
                        ForegroundColorSpan(textColor),
                        0,
                        lowCase.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // ClickableSpan reacts to taps only when the TextView has a link movement method, and
            // none is set here.
            this.text = spanTxt
        }
    }
}
