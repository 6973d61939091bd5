/*
 * One creation item's text is edited here. onCreate reads the item id from the intent and closes
 * at once when it is 0 or missing; otherwise it shows progress and asks the view model to load the
 * item. When the item arrives, the label gets its text, both strips are built from the item's
 * colour string and font name, and the label is styled. Tapping a strip updates the selected
 * value, marks the matching entry and restyles the label. Save sends the label text, font name and
 * colour int to the view model, whose result either closes the screen or hides the progress.
 */
package com.dalronix.piiics.v2_editor_print.v2_text

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.databinding.V2ActivityTextBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * Text of a polaroid print: the caption with a font strip and a colour strip. Saving stores the
 * text, font and colour on the item, which is then rendered again.
 */
class TextActivityKotlin : BaseActivityKotlin<TextViewVM>() {

    private lateinit var binding: V2ActivityTextBinding

    /**
     * A getter, so each access calls getViewModel, which returns the same activity-scoped
     * instance.
     */
    override val mViewModel: TextViewVM
        get() = getViewModel()

    /**
     * 0 stands for no item; onCreate closes the screen on it.
     */
    private var mIdCreationItem: Long = 0

    private val colors = arrayListOf<ColorDataItem>()
    private val fonts = arrayListOf<FontDataItem>()
    private var colorAdapter: ColorAdapter? = null
    private var fontAdapter: FontAdapter? = null
    /**
     * An ARGB colour int, not an index into the palette.
     */
    private var selectedColor = 0
    private var selectedFontName = ""

    companion object {
        private const val EXTRA_INTENT_PARAM_ID_CREATION_ITEM = "EXTRA_INTENT_PARAM_ID_CREATION_ITEM"

        fun start(context: Context, idCreationItem: Long) {
            val intent = Intent(context, TextActivityKotlin::class.java)
            intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_ITEM, idCreationItem)
            context.startActivity(intent)
        }
    }

    override fun subscribeOnLiveData() {
        subscribe(this, mViewModel.mCreationItemLivaData) { item ->
            binding.tvLabel.setText(item.text)
            initColors(item.textColor)
            initFonts(item.textFont)
            applyTextStyle()
        }

        subscribe(this, mViewModel.onSavedDataLiveData) { saved ->
            if (saved) {
                finish()
            } else {
                hideProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityTextBinding.inflate(layoutInflater)

        mIdCreationItem = intent.getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_ITEM, 0)
        // The check runs before setContentView, so a missing id closes the screen without showing
        // it, and the return keeps the later setup from touching the views.
        if (mIdCreationItem == 0L) {
            finish()
            return
        }

        setContentView(binding.root)
        setupToolBar()

        binding.rvColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvFont.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.btnSave.setOnClickListener {
            mViewModel.saveText(binding.tvLabel.text.toString(), selectedFontName, selectedColor)
        }

        showProgress()
        mViewModel.loadCreationItem(mIdCreationItem)
    }

    private fun setupToolBar() {
        binding.toolbarTitle.show()
        binding.toolbarTitle.text = getString(R.string.TEXT)
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The app's text colours; the item's colour (or the first one) starts selected.
     */
    private fun initColors(color: String) {
        val palette = resources.getIntArray(R.array.piiicsColors)
        // The first palette entry is the fallback when the item's colour does not parse; for
        // example, an unknown name such as "blue-ish" makes parseColor throw
        // IllegalArgumentException, which is only logged.
        selectedColor = palette[0]
        try {
            selectedColor = Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
        colors.clear()
        palette.forEach { value ->
            val swatch = GradientDrawable()
            swatch.shape = GradientDrawable.OVAL
            swatch.setColor(value)
            // A swatch is marked only when its int equals the chosen colour exactly, so a saved
            // colour outside the palette still colours the text while no swatch shows as selected.
            colors.add(ColorDataItem(value == selectedColor, value, swatch))
        }
        // A new adapter replaces the previous one each time the item is emitted; the click handler
        // keeps the list, the selection and the label in step.
        colorAdapter = ColorAdapter(colors) { clicked ->
            selectedColor = clicked
            colors.forEach { it.isSelected = it.color == clicked }
            colorAdapter?.notifyDataSetChanged()
            applyTextStyle()
        }
        binding.rvColor.adapter = colorAdapter
    }

    /**
     * The fonts of the app's assets; the item's font (or the first one) starts selected.
     */
    private fun initFonts(font: String) {
        val customFonts = Utils.getCustomFonts()
        // An empty name falls back to the first custom font. A non-empty name not among the fonts
        // is kept as it is, so no entry is marked and applyTextStyle leaves the label's typeface
        // unchanged.
        selectedFontName = if (font.isEmpty() && customFonts.isNotEmpty()) customFonts[0].first else font
        fonts.clear()
        customFonts.forEach {
            fonts.add(FontDataItem(it.first, it.first == selectedFontName, it.second))
        }
        fontAdapter = FontAdapter(fonts) { clicked ->
            selectedFontName = clicked
            fonts.forEach { it.isSelected = it.fontName == clicked }
            fontAdapter?.notifyDataSetChanged()
            applyTextStyle()
        }
        binding.rvFont.adapter = fontAdapter
    }

    private fun applyTextStyle() {
        binding.tvLabel.setTextColor(selectedColor)
        // The colour is always applied, while the typeface comes only from the first entry marked
        // selected.
        fonts.firstOrNull { it.isSelected }?.let { binding.tvLabel.typeface = it.typeface }
    }
}
