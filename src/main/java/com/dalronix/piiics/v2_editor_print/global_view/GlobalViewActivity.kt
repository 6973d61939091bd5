/*
 * Shows one creation's prints as a list with order and shipping prices, and sends the user on to
 * editing, login or the cart. start() passes a creation id, onCreate reads it, and onResume asks
 * the view model to load and process that creation. Each emission of calculationLiveData is stored
 * in mCalculationModel and refreshes the toolbar, prices and list. Most handlers dereference that
 * model with !!, so they rely on at least one emission having arrived. The Next button runs a
 * local error check, then checkUserLogin, then either goToCart or a progress dialog, and then
 * opens the cart once dataReadyToCart fires.
 */
package com.dalronix.piiics.v2_editor_print.global_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.batch.android.Batch
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreatorUtilV2
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.databinding.V2ActivityEditorPrintKotlinBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_editor_print.dialogs.choose_format.ChooseFormatFragmentKotlin
import com.dalronix.piiics.v2_editor_print.dialogs.choose_layout.ChooseLayoutGVFragmentKotlin
import com.dalronix.piiics.v2_editor_print.dialogs.close_creation.CloseCreationFragmentKotlin
import com.dalronix.piiics.v2_editor_print.dialogs.duplicate_photo.DuplicatePhotoFragmentKotlin
import com.dalronix.piiics.v2_editor_print.dialogs.processing_progress.ProcessingProgressFragmentKotlin
import com.dalronix.piiics.v2_editor_print.dialogs.show_actions.ShowActionMenuHolderFragmentKotlin
import com.dalronix.piiics.v2_editor_print.print_view.PrintViewActivity
import com.dalronix.piiics.v2_editor_print.recycler_view.Adapter
import com.dalronix.piiics.v2_editor_print.recycler_view.DataWrapperV2
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalItemView
import com.dalronix.piiics.v2_editor_print.recycler_view.HeaderListener
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * Acts as the listener for both the item views and the header, which is why the adapter gets this
 * activity twice.
 */
class GlobalViewActivity : BaseActivityKotlin<GlobalViewVM>(), GlobalItemView.GlobalViewItemListener, HeaderListener {

    private lateinit var binding: V2ActivityEditorPrintKotlinBinding

    /**
     * Null until calculationLiveData first emits; replaced on every later emission, so handlers
     * always read the latest creation and prices.
     */
    private var mCalculationModel: CalculationModelV2? = null

    /**
     * Set once in onCreate from the start extra; onNewIntent compares incoming ids against it to
     * decide whether to hand off to a new editor.
     */
    private var mIdCreation = ""

    private var adapter = Adapter(this, this)

    companion object {

        private const val EXTRA_INTENT_PARAM_ID_CREATION: String = "EXTRA_INTENT_PARAM_ID_CREATION"

        // Tags the picker launch in the add-photo click listener so onActivityResult can tell its
        // result apart from others it passes to super.
        private const val REQUEST_CODE_ADD_MORE_PHOTO = 6006

        // Key the photo picker's result Intent uses for the index of the first inserted photo;
        // @JvmStatic exposes it as a static getter to Java callers.
        @JvmStatic
        val EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION = "EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION"

        // idCreation may be null; onCreate then sees an empty id and sends the user home instead
        // of showing the editor.
        @JvmStatic
        fun start(context: Context, idCreation: String?) {
            val intent = Intent(context, GlobalViewActivity::class.java)
            intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION, idCreation)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the stack instead of
            // stacking a second editor. The intent then goes to onNewIntent, which hands another
            // creation to a new editor.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun subscribeOnLiveData() {

        // Every emission re-runs the toolbar, price and list setup, so those methods must stay
        // safe to call repeatedly.
        subscribe(mViewModel.calculationLiveData) {

            mCalculationModel = it

            setupToolBar()

            showPrice()

            // Requires creation to be non-null on every emitted model.
            if (it.creation!!.items.isEmpty()) {

                onSupportNavigateUp() // go back when list is empty

            } else {

                adapter.submitList(it.dataList)

                // Caps adding at 200 items: with 199 items the button is shown, and at 200 it is
                // hidden.
                if (it.creation!!.items.size >= 200) {
                    binding.btnAddMorePhoto.gone()
                } else {
                    binding.btnAddMorePhoto.show()
                }

                // Enabled only when the list is non-empty; nothing here disables it again.
                binding.btnNext.isEnabled = true

            }

            // Runs for both branches, including the empty case that triggers back navigation.
            hideProgress()

        }

        subscribe(mViewModel.showTopToastMessageLiveData) {
            Timber.d("Show Toast message from live data")
            showTopNotification(it)

        }

        subscribe(mViewModel.reOpenLayoutPanelLiveData) {

            // Open panel again to apply layout
            showDialogChangeLayout()

        }

        // An id of 0 is treated as no logged-in user, which sends the user to login instead of the
        // cart.
        subscribe(mViewModel.onLoadUserProfileLiveData) { userProfileEntity ->

            if (userProfileEntity.id == 0) {
                gotoLoginPage()
            } else {

                // Counts items that are finished and have a non-empty final path, then compares
                // that count with the total. For example, with 5 items of which 4 are ready, 4 !=
                // 5 and the progress dialog opens instead of the cart.
                if (mCalculationModel!!.creation!!.items.filter { order -> order.state == PhotoCreatorUtilV2.PHOTO_STATE_FINISHED }.filter { prints -> prints.finalPhotoPath.isNotEmpty() }.size == mCalculationModel!!.creation!!.items.size) {

                    mViewModel.goToCart()

                } else {
                    showDialogProcessingProgress()
                }

            }

        }

        // Fires after goToCart has prepared the data: it logs the proceed event to Batch, Firebase
        // and Amplitude, then opens the cart screen.
        subscribe(mViewModel.dataReadyToCart) {

            Batch.User.trackEvent("added_to_cart", "print")
            PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_proceed", null)
            mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.EditorPrintsProceed())

            Main2Activity.startCartAfter(this, "cart_editor_open")

        }

    }

    /**
     * Resolved through Koin's getViewModel on each access rather than cached in a field.
     */
    override val mViewModel: GlobalViewVM
        get() = getViewModel()

    /**
     * Called on every calculation emission, so the action bar is re-registered each time.
     */
    fun setupToolBar() {

        // Set Navigation Icon
        binding.toolbar.setNavigationIcon(R.drawable.icon_v2_exit)

        // Before the first model arrives, only the navigation icon and action bar flags are
        // applied.
        if (mCalculationModel != null && mCalculationModel!!.creation != null) {

            val creation = mCalculationModel!!.creation!!

            binding.toolbarTitle.show()

            binding.toolbarTitle.setText(R.string.EDITOR_PRINTS_GLOBAL_TITLE)

            // Only the lock icon and the text color depend on design mode; both branches set the
            // same label string.
            if (creation.hasOption(CreationOptionsEnumV2.CREATION_DESIGN_MODE)) {
                binding.ivDesignLocker.setImageDrawable(resources.getDrawable(R.drawable.icon_v2_lock_green))
                binding.tvDesignMode.text = getString(R.string.SHARED_EDITOR_GLOBAL_DESIGN_UNLOCK)
                binding.tvDesignMode.setTextColor(resources.getColor(R.color.color_v2_primary))
            } else {
                binding.ivDesignLocker.setImageDrawable(resources.getDrawable(R.drawable.icon_v2_lock_pink))
                binding.tvDesignMode.text = getString(R.string.SHARED_EDITOR_GLOBAL_DESIGN_UNLOCK)
                binding.tvDesignMode.setTextColor(resources.getColor(R.color.color_v2_third))
            }

            // The unlock area is shown only once a creation is known.
            binding.llUnlockDesign.show()

        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    /**
     * Needs mCalculationModel to be non-null. The CTA shows shipping plus order price: with an
     * order of 12.5 and shipping of 4.9, the button gets 17.4 with the currency symbol from
     * Utils.getSymbol().
     */
    fun showPrice() {

        binding.tvOrderPrice.text = getString(R.string.V2_GV_LABEL_PRICE, mCalculationModel!!.orderPrice, Utils.getSymbol())
        binding.tvShippingPrice.text = getString(R.string.V2_GV_LABEL_PRICE, mCalculationModel!!.shippingDelivery, Utils.getSymbol())

        val priceValue = mCalculationModel!!.shippingDelivery + mCalculationModel!!.orderPrice

        binding.btnNext.text = getString(R.string.EDITOR_PRINTS_GLOBAL_CTA_DONE, priceValue, Utils.getSymbol())

    }


    /*
    ====================================
        Activity Life Cycle
    ====================================
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate view binding
        binding = V2ActivityEditorPrintKotlinBinding.inflate(layoutInflater)

        // A missing extra becomes an empty string, which the next check treats as no creation.
        mIdCreation = intent.getStringExtra(EXTRA_INTENT_PARAM_ID_CREATION) ?: ""

        // Returns before setContentView, so no listeners or adapter are set up for an activity
        // that is already finishing.
        if (mIdCreation.isEmpty()) {
            // go to home
            Main2Activity.start(this, true)
            finish()
            return
        }

        setContentView(binding.root)


        // The top notifier is hidden only by this OK button; showTopNotification never hides it on
        // its own.
        binding.tvTopToastButtonOk.setOnClickListener { binding.flTopNotifier.gone() }

        // The picker result comes back to onActivityResult under REQUEST_CODE_ADD_MORE_PHOTO.
        binding.btnAddMorePhoto.setOnClickListener { SelectPicsActivity_V3.addMorePhotoPrints(this, REQUEST_CODE_ADD_MORE_PHOTO, mCalculationModel!!.creation!!.idCreation) }

        binding.btnNext.setOnClickListener { this.clickOnNext() }
        // Left blank until showPrice fills in the total after the first emission.
        binding.btnNext.text = ""

        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Items are added, deleted and duplicated, so the list size is not fixed.
        binding.rvList.setHasFixedSize(false)
        binding.rvList.adapter = adapter

        // Unlock Design Mode
        binding.llUnlockDesign.setOnClickListener { showDialogUnlockDesignMode() }

        // Logged once per onCreate, not on each resume.
        mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.EditorPrintsOpen())

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The view model stays bound to the creation it loaded first, so another creation closes
        // this editor and opens a new one for it.
        if (intent.getStringExtra(EXTRA_INTENT_PARAM_ID_CREATION) != mIdCreation) {
            finish()
            startActivity(intent)
        }
    }

    /**
     * Reloads on every resume, so returning from PrintViewActivity or the photo picker refreshes
     * the list and prices through calculationLiveData.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadCommand(mIdCreation)
        mViewModel.restartProcessingV2(mIdCreation) // process not processed photos when view resumes
    }

    /**
     * Routes the toolbar's up arrow through the same close-confirmation dialog as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    /**
     * super is not called, so Back never finishes the editor directly; only the close dialog's
     * confirm action navigates away.
     */
    override fun onBackPressed() {
        showDialogCloseCreation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == REQUEST_CODE_ADD_MORE_PHOTO) {

            if (resultCode == RESULT_OK && data != null) {
                // -1 is the default for a missing extra, and no scroll happens in that case.
                val position = data.getIntExtra(EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION, -1)
                Timber.d("onActivityResult RESULT_OK")
                Timber.d("onActivityResult pos: %d", position)
                if (position != -1) {
                    // Smooth scroll to new added photos
                    binding.rvList.smoothScrollToPosition(position)
                }

            } else {
                Timber.d("onActivityResult else")
            }

        } else {
            Timber.d("onActivityResult go to super")
            super.onActivityResult(requestCode, resultCode, data)
        }

    }


    /*
    =======================================
            Global View Listener
    =======================================
     */

    override fun openPrintView(idItem: Long) {

        PrintViewActivity.start(this, idItem)
    }

    override fun openMenuOptions(idItem: Long) {
        showDialogOpenPrintActions(idItem)
    }

    /**
     * Reprocessing is left entirely to the view model; the list refreshes when it emits a new
     * calculation.
     */
    override fun onClickReprocessPhoto() {

        mViewModel.userClickReprocessPhoto()

    }

    /**
     * A creation can never drop to zero items from here; the last one gets an alert instead. The
     * same guard is repeated in the action menu's delete handler.
     */
    override fun onClickDeletePhoto(idItem: Long) {

        if (mCalculationModel!!.creation!!.items.size == 1) {
            // show ALERT

            showTopNotification(getString(R.string.EDITOR_PRINTS_GLOBAL_OPTIONS_DELETE_UPPER_ALERT_LAST_PRINT))

        } else {

            // delete print
            mViewModel.deleteCreationItem(idItem)

        }

    }

    override fun onClickLayout() {
        showDialogChangeLayout()
    }

    override fun onClickFormat() {
        showDialogChangeFormat()
    }


    /*
    ============================================
                Supporting Functions
    ============================================
     */


    private fun showTopNotification(message: String) {
        // The message stays visible until the OK button listener set in onCreate hides it.
        Timber.d("showTopNotification start")

        // Set messages
        binding.tvTopToastMessage.text = message

        binding.flTopNotifier.show()
    }


    /**
     * Blocks Next while any photo row is in the error state. Each such row issues a scroll
     * request, so the last failing index is the final one requested, and login is not checked at
     * all.
     */
    fun clickOnNext() {

        var atLeastOneNotProcessed = false
        for (i in adapter.getData().indices) {
            val dataWrapper = adapter.getData()[i]
            // state 3: photo processing failed
            if (dataWrapper.type == DataWrapperV2.Type.PHOTO && dataWrapper.data!!.state == PhotoCreatorUtilV2.PHOTO_STATE_ERROR) {

                atLeastOneNotProcessed = true

                binding.rvList.smoothScrollToPosition(i)

            }
        }

        if (atLeastOneNotProcessed) {
            return
        }

        // double check if all photos are processed and have path
        mViewModel.checkUserLogin()

    }

    /**
     * Passes this class name as the login source, a source state of 0, and the creation id so
     * login can relate back to this creation.
     */
    fun gotoLoginPage() {

        PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_authorize", null)
        mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.EditorPrintsAuthorization())


        val from = javaClass.name
        val loginSourceState = 0
        LoginActivityKotlin.start(this, from, loginSourceState, mCalculationModel!!.creation!!.idCreation)
    }

    // Dialog management

    fun showDialogUnlockDesignMode(reOpenLayoutPanel: Boolean = false) {

        // Silently does nothing before the first calculation arrives, or when design mode is
        // already on.
        if (mCalculationModel != null && mCalculationModel!!.creation != null) {

            // Check if not already open
            if (mCalculationModel!!.creation!!.hasOption(CreationOptionsEnumV2.CREATION_DESIGN_MODE)) {
                Timber.d("Prints: Creation already has designMode enabled")
                return
            }

            // Each dialog method follows the same pattern: it reuses a fragment found by tag
            // instead of adding a duplicate. commitAllowingStateLoss lets the transaction go
            // through even after state is saved, at the risk of losing it on restore.
            val fragment = supportFragmentManager.findFragmentByTag(UnlockDesignModeFragmentKotlin.TAG)
            if (fragment == null) {
                val dialog = UnlockDesignModeFragmentKotlin.newInstance()
                dialog.setActionOnUnlock {
                    mViewModel.unlockDesignForCreation(
                        reOpenLayoutPanel
                    )
                }
                supportFragmentManager.beginTransaction()
                    .add(dialog, UnlockDesignModeFragmentKotlin.TAG)
                    .commitAllowingStateLoss()
            } else {
                // A reused dialog keeps the callbacks it was created with, including any captured
                // arguments.
                supportFragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
        }

    }

    /**
     * Callbacks capture idItem when the menu is created; if a menu with this tag already exists,
     * it is shown with its original idItem.
     */
    fun showDialogOpenPrintActions(idItem: Long) {

        val fragment = supportFragmentManager.findFragmentByTag(ShowActionMenuHolderFragmentKotlin.TAG)
        if (fragment == null) {
            val dialogShowActionsHolder = ShowActionMenuHolderFragmentKotlin.newInstance()
            dialogShowActionsHolder.setCustomizeClickAction { PrintViewActivity.start(this, idItem) }
            dialogShowActionsHolder.setDuplicateClickAction {

                // Duplicating is refused once the creation has 50 or more items.
                if (mCalculationModel!!.creation!!.items.size >= 50) {
                    showTopNotification(getString(R.string.EDITOR_PRINTS_GLOBAL_LIMIT_ADD_PHOTO))
                } else {
                    showDialogDuplicatePhotos(idItem)
                }

            }
            dialogShowActionsHolder.setApplyToAllClickAction { mViewModel.applyToAll(idItem) }
            dialogShowActionsHolder.setDeleteClickAction {

                if (mCalculationModel!!.creation!!.items.size == 1) {
                    // show ALERT

                    showTopNotification(getString(R.string.EDITOR_PRINTS_GLOBAL_OPTIONS_DELETE_UPPER_ALERT_LAST_PRINT))

                } else {

                    // delete print
                    mViewModel.deleteCreationItem(idItem)
                }

            }
            supportFragmentManager.beginTransaction()
                .add(dialogShowActionsHolder, ShowActionMenuHolderFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }

    }

    fun showDialogDuplicatePhotos(idItem: Long) {

        val fragment = supportFragmentManager.findFragmentByTag(DuplicatePhotoFragmentKotlin.TAG)
        if (fragment == null) {
            // Gives the dialog the current item count along with the id to duplicate; the chosen
            // quantity comes back through the confirm action.
            val dialogDuplicatePhoto = DuplicatePhotoFragmentKotlin.newInstance(idItem, mCalculationModel!!.creation!!.items.size)
            dialogDuplicatePhoto.setActionOnConfirm { quantity -> mViewModel.duplicatePhoto(idItem, quantity) }
            supportFragmentManager.beginTransaction()
                .add(dialogDuplicatePhoto, DuplicatePhotoFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }

    }

    fun showDialogCloseCreation() {

        val fragment = supportFragmentManager
            .findFragmentByTag(CloseCreationFragmentKotlin.TAG)
        if (fragment == null) {
            val closeCreationDialog = CloseCreationFragmentKotlin.newInstance()
            // Not cancelable, so the user must pick one of its buttons to dismiss it.
            closeCreationDialog.setCancelable(false)

            // Set Click Action
            closeCreationDialog.setClickCloseCreation {
                PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_close", null)
                mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.EditorPrintsClose())
                // Home is opened with the same flag used when onCreate has no creation id.
                Main2Activity.start(this, true)
            }

            supportFragmentManager.beginTransaction()
                .add(closeCreationDialog, CloseCreationFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }

    }

    fun showDialogChangeLayout() {

        val fragment = supportFragmentManager.findFragmentByTag(ChooseLayoutGVFragmentKotlin.TAG)

        if (fragment == null) {

            // Needs a loaded creation, since its id is read with !!.
            val dialogChangeLayout = ChooseLayoutGVFragmentKotlin.newInstance(mCalculationModel!!.creation!!.idCreation)
            dialogChangeLayout.setApplyLayoutAction { layoutV2 ->

                if (layoutV2 == LayoutV2.PHOTO_DEFAULT) {
                    PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_layouts_to_all_no_layout", null)
                } else {
                    PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_layouts_applied_to_all", null)
                }

                mViewModel.changeLayoutForAllPhotos(layoutV2)
            }
            // Passing true makes the unlock flow reopen this layout panel after design mode is
            // unlocked.
            dialogChangeLayout.setOpenUnlockDesignPanel { showDialogUnlockDesignMode(true) }

            supportFragmentManager.beginTransaction()
                .add(dialogChangeLayout, ChooseLayoutGVFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {

            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }

    }

    fun showDialogChangeFormat() {

        val fragment = supportFragmentManager.findFragmentByTag(ChooseFormatFragmentKotlin.TAG)

        if (fragment == null) {

            val dialogChooseFormat = ChooseFormatFragmentKotlin.newInstance()
            // Despite the setter's name, the value passed to it is a format type, which is applied
            // to every photo.
            dialogChooseFormat.setApplyLayoutAction { type ->
                mViewModel.changeFormatForAllPhotos(type)
            }

            supportFragmentManager.beginTransaction()
                .add(dialogChooseFormat, ChooseFormatFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {

            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }

    }

    /**
     * Opened when Next is pressed but some items lack a finished state or a final path; it lets
     * the user retry processing or go to the cart anyway.
     */
    fun showDialogProcessingProgress() {

        val fragment = supportFragmentManager.findFragmentByTag(ProcessingProgressFragmentKotlin.TAG)
        if (fragment == null) {
            val dialogProcessingProgress = ProcessingProgressFragmentKotlin.newInstance()
            // Retry uses the loaded creation's id, while onResume uses mIdCreation.
            dialogProcessingProgress.setActionRetryProcessing { mViewModel.restartProcessingV2(mCalculationModel!!.creation!!.idCreation) }
            dialogProcessingProgress.setGotoCartFromDialogAction { mViewModel.goToCart() }
            supportFragmentManager.beginTransaction()
                .add(dialogProcessingProgress, ProcessingProgressFragmentKotlin.TAG)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }

    }

    override fun onDestroy() {
        Timber.d("Destroy GlobalViewActivity")
        // Processing and subscriptions are disposed before super.onDestroy.
        mViewModel.disposePhotoProcessing()
        mViewModel.disposeCompositeDisposable()
        super.onDestroy()
    }

}
