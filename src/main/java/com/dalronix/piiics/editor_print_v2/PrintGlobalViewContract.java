/*
 * Defines the contract between the print editor screen and its presenter. The View is told about a
 * loaded creation with its price calculation, local user info, a built command file path, failed
 * layout changes and crop-hint visibility. The Presenter receives the user's actions on the
 * creation's photos.
 */
package com.dalronix.piiics.editor_print_v2;

import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.base.BaseActivityContractView;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;

public interface PrintGlobalViewContract {

	interface View extends BaseActivityContractView {
		/**
		 * Can be called many times, once for each change of the watched creation, not only once at
		 * load.
		 */
		void onLoadCommand(CalculationModel creationBean);

		void onLoadUserInfoLocal(UserEntity entity);

		void onCreatedCommandFile(String path);

		void onErrorChangeLayout(Long idCreationPhoto);

		/**
		 * Receives android.view.View visibility constants; the presenter passes VISIBLE or GONE.
		 */
		void showCropMessage(int visibility);

		void showResultPriceCalculation(CalculationModel priceCalculatorHelper);
	}

	interface Presenter extends BaseActivityContractPresenter {
		void getCurrentCommand(String idCommand);

		void duplicatePhoto(long clickedCreationPhotoId, int countDuplicates);

		void deleteCreationPhoto(long clickedCreationPhotoId);

		void startTimerForHideCropMessage();

		void createFileAndGoToTunnel();

		void getUserInfoLocal();

		void changePhotoFormat(CreationPhotoBean creationPhotoBean, CreationOptionsEnum newOption);

		void applyToAll(long creationPhotoId, CreationOptionsEnum designMode);

		void restartProcessingV2(String idCommand);

		void userClickReprocessPhoto();

		void upgradePrint(long creationPhotoId);
	}
}
