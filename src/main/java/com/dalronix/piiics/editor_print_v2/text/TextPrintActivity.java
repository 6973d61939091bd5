/*
 * Edits a text's colour and font from two horizontal pick lists and saves it in one of two modes,
 * chosen by an intent extra. In print mode the text, font name and colour go to the presenter
 * along with the photo id. In album mode the activity finds the page in the current command, sets
 * its title fields and has the presenter redraw the page from its crop bitmap. It then saves the
 * command and returns RESULT_OK. onCreate sends the user to the splash screen and finishes when
 * the needed id or page is missing, and backing out with a changed text shows a confirm dialog
 * first.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.databinding.ActivityTextBinding;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_editor_print.v2_text.ColorDataItem;
import com.dalronix.piiics.v2_editor_print.v2_text.FontDataItem;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Text editor with a font strip and a colour strip. For a print (start) the text is saved with the
 * print's photo; for a book page (startForResult, LAUNCH_MODE_ALBUM) it is the page title, drawn on
 * the page with the layout that has room for it.
 */
public class TextPrintActivity extends BaseActivity<TextPrintPresenter> implements TextPrintContract.View,
        ColorVH.IOColorClickListener, FontVH.IOFontClickListener,
        ConfirmExitWithoutSaveFragment.IOConfirmExitWithoutSaveFragmentListener {

    /**
     * Returned by getTag and also passed to the confirm dialog's newInstance.
     */
    public static final String TAG = TextPrintActivity.class.getName();

    /**
     * These are the values of the launch-mode extra; a missing extra is read as print mode.
     */
    public static final int LAUNCH_MODE_PRINT = 0;
    public static final int LAUNCH_MODE_ALBUM = 1;

    private static final String EXTRA_INTENT_PARAM_LAUNCH_MODE = "EXTRA_INTENT_PARAM_LAUNCH_MODE";
    private static final String EXTRA_INTENT_PARAM_ID_CREATION_PHOTO = "EXTRA_INTENT_PARAM_ID_CREATION_PHOTO";
    private static final String EXTRA_INTENT_PARAM_TEXT = "EXTRA_INTENT_PARAM_TEXT";
    private static final String EXTRA_INTENT_PARAM_COLOR = "EXTRA_INTENT_PARAM_COLOR";
    private static final String EXTRA_INTENT_PARAM_FONT = "EXTRA_INTENT_PARAM_FONT";
    private static final String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";

    /**
     * The text of a print photo.
     */
    public static void start(Context context, Long idCreationPhoto, String text, String color, String font) {
        Intent intent = new Intent(context, TextPrintActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE, LAUNCH_MODE_PRINT);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, idCreationPhoto);
        intent.putExtra(EXTRA_INTENT_PARAM_TEXT, text);
        intent.putExtra(EXTRA_INTENT_PARAM_COLOR, color);
        intent.putExtra(EXTRA_INTENT_PARAM_FONT, font);
        context.startActivity(intent);
    }

    /**
     * The title of a book page; the position is "FRONT_COVER", "BACK_COVER" or the page index.
     */
    public static void startForResult(Activity activity, int requestCode, int launchMode, String text, String color,
                                      String font, String picturePosition) {
        Intent intent = new Intent(activity, TextPrintActivity.class);
        // The caller picks the mode, and only album mode makes onCreate look up picturePosition as
        // a page. No photo id is sent, so idCreationPhoto reads as 0 here.
        intent.putExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE, launchMode);
        intent.putExtra(EXTRA_INTENT_PARAM_TEXT, text);
        intent.putExtra(EXTRA_INTENT_PARAM_COLOR, color);
        intent.putExtra(EXTRA_INTENT_PARAM_FONT, font);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, picturePosition);
        activity.startActivityForResult(intent, requestCode);
    }

    private ActivityTextBinding binding;
    private int launchMode;
    private long idCreationPhoto;
    private String initialText;
    /**
     * Set only in album mode: the book page whose title is being edited.
     */
    private EditorPic page;

    private final List<ColorDataItem> colors = new ArrayList<>();
    private final List<FontDataItem> fonts = new ArrayList<>();
    private ColorAdapter colorAdapter;
    private FontAdapter fontAdapter;
    /**
     * selectedColor is an ARGB int. selectedFontName can be null or empty when no font was given
     * and the asset font list is empty.
     */
    private int selectedColor;
    private String selectedFontName;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_text;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void initPresenter() {
        presenter = new TextPrintPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the layout's root view, the first child of android.R.id.content, so
        // super.onCreate must already have set the content view.
        binding = ActivityTextBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initPresenter();

        launchMode = getIntent().getIntExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE, LAUNCH_MODE_PRINT);
        idCreationPhoto = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_PHOTO, 0L);
        initialText = getIntent().getStringExtra(EXTRA_INTENT_PARAM_TEXT);
        // Album mode needs a page from the current command and print mode needs a non-zero photo
        // id. Without it the screen has nothing to save to, so it restarts at the splash screen
        // and returns before any view setup.
        if (launchMode == LAUNCH_MODE_ALBUM) {
            page = getEditorPicAlbumPage(getIntent().getStringExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION));
            if (page == null) {
                SplashActivityKotlin.start(this, true);
                finish();
                return;
            }
        } else if (idCreationPhoto == 0L) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }

        initToolbar();
        // Both strips must be filled before applyTextStyle, which reads selectedColor and the
        // selected item in fonts.
        initColors(getIntent().getStringExtra(EXTRA_INTENT_PARAM_COLOR));
        initFonts(getIntent().getStringExtra(EXTRA_INTENT_PARAM_FONT));
        binding.tvLabel.setText(initialText);
        applyTextStyle();
        binding.btnSave.setOnClickListener(v -> saveText());
    }

    private void initToolbar() {
        binding.toolbarTitle.setText(getString(R.string.TEXT));
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The app's text colours; the given colour (or the first one) starts selected.
     */
    private void initColors(String color) {
        // The first palette colour is the default. An unparseable colour string is logged and
        // leaves that default in place. A colour that parses but is not in the palette marks no
        // swatch, yet the label is still drawn in it.
        int[] palette = getResources().getIntArray(R.array.piiicsColors);
        selectedColor = palette[0];
        if (!TextUtils.isEmpty(color)) {
            try {
                selectedColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        }
        for (int value : palette) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(value);
            colors.add(new ColorDataItem(value == selectedColor, value, swatch));
        }
        colorAdapter = new ColorAdapter(colors, this);
        binding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvColor.setAdapter(colorAdapter);
    }

    /**
     * The fonts of the app's assets; the given font (or the first one) starts selected.
     */
    private void initFonts(String font) {
        List<Pair<String, Typeface>> customFonts = Utils.getCustomFonts();
        // With no font given, the first asset font is chosen. A given name that matches no asset
        // font marks no item, and applyTextStyle then leaves the label's typeface as it was.
        selectedFontName = TextUtils.isEmpty(font) && !customFonts.isEmpty() ? customFonts.get(0).first : font;
        for (Pair<String, Typeface> customFont : customFonts) {
            fonts.add(new FontDataItem(customFont.first, customFont.first.equals(selectedFontName), customFont.second));
        }
        fontAdapter = new FontAdapter(fonts, this);
        binding.rvFont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFont.setAdapter(fontAdapter);
    }

    private void applyTextStyle() {
        binding.tvLabel.setTextColor(selectedColor);
        // There is no break, so if several items were marked the last one would set the typeface.
        for (FontDataItem font : fonts) {
            if (font.isSelected()) {
                binding.tvLabel.setTypeface(font.getTypeface());
            }
        }
    }

    @Override
    public void onClickColorItem(int color) {
        // Marks only swatches with this exact ARGB value. The whole strip is then redrawn, since
        // the previously selected position is not tracked.
        selectedColor = color;
        for (ColorDataItem item : colors) {
            item.setSelected(item.getColor() == color);
        }
        colorAdapter.notifyDataSetChanged();
        applyTextStyle();
    }

    @Override
    public void onClickFontItem(String fontName) {
        selectedFontName = fontName;
        for (FontDataItem item : fonts) {
            item.setSelected(item.getFontName().equals(fontName));
        }
        fontAdapter.notifyDataSetChanged();
        applyTextStyle();
    }

    private void saveText() {
        String text = binding.tvLabel.getText().toString();
        // In print mode the font name and ARGB colour go to the presenter unchanged, with the
        // photo id read in onCreate.
        if (launchMode == LAUNCH_MODE_ALBUM) {
            saveTitle(text);
        } else {
            presenter.saveText(idCreationPhoto, text, selectedFontName, selectedColor);
        }
    }

    /**
     * The title is kept with the page and the page is drawn again from its laid-out photo (the
     * crop file), with the title, stickers and texts on it.
     */
    private void saveTitle(String text) {
        page.setTitle(text);
        // The colour is stored as '#' followed by eight hex digits, alpha first. For example,
        // opaque red 0xFFFF0000 becomes "#FFFF0000", the form Color.parseColor reads back in
        // initColors.
        page.setTitleColor(String.format("#%08X", selectedColor));
        page.setTitleTypeface(selectedFontName);
        // hasTitle is false for an empty title, so clearing the text also clears the flag.
        page.actions.put("hasTitle", !TextUtils.isEmpty(text));
        showProgress();
        // A mutable ARGB_8888 copy of the crop file's bitmap is made so the page can be drawn on
        // it. The work runs on the io scheduler, and the result arrives on the main thread.
        presenter.applyChanges(page, BitmapFactory.decodeFile(page.getCropBitmapPath()).copy(Bitmap.Config.ARGB_8888, true))
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(editorPic -> {
                    hideProgress();
                    try {
                        // The command is saved only after the page has been redrawn. A JSON
                        // failure is logged and the activity still returns RESULT_OK.
                        CommandHandler.get().currentCommand.saveCommand();
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                    setResult(RESULT_OK);
                    finish();
                }, e -> {
                    // On error the progress closes and the activity stays open with no result set.
                    Timber.e(e);
                    hideProgress();
                });
    }

    /**
     * FRONT_COVER or a null position picks the first page and BACK_COVER the last. Any other
     * string is parsed as a zero-based index, so "3" gives the fourth entry of getFullEditorPics,
     * and a non-numeric string throws NumberFormatException.
     */
    private EditorPic getEditorPicAlbumPage(String position) {
        // With no current command there are no pages to pick from; the null return sends onCreate
        // to the splash screen.
        if (CommandHandler.get().currentCommand == null) {
            return null;
        }
        List<EditorPic> pages = CommandHandler.get().currentCommand.getFullEditorPics();
        if (position == null || position.contentEquals("FRONT_COVER")) {
            return pages.get(0);
        } else if (position.contentEquals("BACK_COVER")) {
            return pages.get(pages.size() - 1);
        }
        return pages.get(Integer.parseInt(position));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same path as back, so it too asks before dropping a changed text.
        onBackPressed();
        return true;
    }

    /**
     * Leaving with a changed text asks first.
     */
    @Override
    public void onBackPressed() {
        String text = binding.tvLabel.getText().toString();
        // A null initial text counts as empty. Only the text is compared, so a changed colour or
        // font alone closes without asking.
        if (text.contentEquals(initialText == null ? "" : initialText)) {
            super.onBackPressed();
            return;
        }
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(ConfirmExitWithoutSaveFragment.TAG);
        // The tag lookup keeps a repeated back press from stacking a second dialog.
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved.
        if (dialog == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ConfirmExitWithoutSaveFragment.newInstance(TAG), ConfirmExitWithoutSaveFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClickPositiveAction() {
        // The dialog's positive action leaves the screen without saving.
        finish();
    }

    @Override
    public void finishActivityFromDialog() {
        // Only a fragment found under the dialog's tag that is a DialogFragment is dismissed;
        // otherwise nothing happens.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(ConfirmExitWithoutSaveFragment.TAG);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }
}
