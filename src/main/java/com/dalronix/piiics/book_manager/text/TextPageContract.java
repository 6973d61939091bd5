/*
 * Defines the calls between the text page screen and its presenter. The presenter renders or
 * removes a page's text stickers, and the view redraws its page image on request.
 */
package com.dalronix.piiics.book_manager.text;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.DynamicText;

import java.util.ArrayList;

public interface TextPageContract {

  interface Presenter extends BaseActivityContractPresenter {
    void operatePhoto(EditorPic editorPic, ArrayList<DynamicText> dynamicTextList);

    void removeTextStickers(EditorPic editorPic);
  }

  interface View extends BaseActivityContractView {

    void reloadImage();
  }
}
