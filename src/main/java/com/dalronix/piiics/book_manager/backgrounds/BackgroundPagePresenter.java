/*
 * Builds the list of backgrounds for one category off the main thread and hands it to the view.
 * loadData reads every category from the repository and keeps those whose id equals categoryId. It
 * wraps each enabled background in a BackgroundDataItem, sorts the list and delivers it on the
 * main thread.
 */
package com.dalronix.piiics.book_manager.backgrounds;

import com.dalronix.piiics.base.BaseActivityPresenter;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.editor_print_v2.background.BackgroundDataItem;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads a background category for a book page; the book's design mode unlocks every background,
 * otherwise the category says whether its backgrounds are free.
 */
public class BackgroundPagePresenter extends BaseActivityPresenter<BackgroundPageContract.View>
        implements BackgroundPageContract.Presenter {

    public BackgroundPagePresenter(BackgroundPageContract.View view) {
        super(view);
    }

    @Override
    public void loadData(long categoryId, String selectedName) {
        addBackGroundDisposable(true, repository.getBackgroundCategories().map(categories -> {
            List<BackgroundDataItem> items = new ArrayList<>();
            for (BackgroundCategoryBeanKotlin category : categories) {
                // categoryId is a primitive long, so the boxed id is unboxed and compared by
                // value; a null id is skipped before that unboxing.
                if (category.getId() == null || category.getId() != categoryId) {
                    continue;
                }
                // A background is usable when its category is free for design or the current book
                // has design mode unlocked.
                boolean designEnabled = category.isFreeForDesignCustomization()
                        || (CommandHandler.get().currentCommand != null
                        && CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2);
                for (BackgroundEntityKotlin background : category.getList()) {
                    if (background.isEnabled()) {
                        // Only an exact name match with selectedName starts selected, so two
                        // backgrounds with the same name would both start selected.
                        items.add(new BackgroundDataItem(background, background.getName().equals(selectedName), designEnabled));
                    }
                }
            }
            Collections.sort(items);
            return items;
        }).compose(RxUtils.ioToMainTransformerSingle()).subscribe(items -> {
            hideProgress();
            if (view != null) {
                view.onLoadData(items);
            }
        }, defaultErrorConsumer));
    }
}
