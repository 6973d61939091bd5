/*
 * Runs a contact-support form where the user enters an email, picks a topic and, if that topic has
 * any, a sub-topic from popup menus, writes a message, and may attach files and point to an order.
 * onStart asks the view model for the topic data, and ticketsLiveData stores it in ticketField.
 * userLiveData fills the email field and decides whether the order row is shown. The click
 * handlers read these fields, and sending checks every input, builds a Ticket and passes it to the
 * view model. Validation errors and the view model's showDialog output both go to one
 * non-cancelable message dialog, and picked files collect in attachmentsList, which the adapter
 * mirrors.
 */
package com.dalronix.piiics.v2_contact_us

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.developer.filepicker.controller.DialogSelectionListener
import com.developer.filepicker.model.DialogConfigs
import com.developer.filepicker.model.DialogProperties
import com.developer.filepicker.view.FilePickerDialog
import com.dalronix.piiics.R
import com.dalronix.piiics.base.Func
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.providers.AmplitudeProvider
import com.dalronix.piiics.data.remote.freshdesk.data.Attachment
import com.dalronix.piiics.data.remote.freshdesk.data.Ticket
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField
import com.dalronix.piiics.databinding.V2ActivityContactUsBinding
import com.dalronix.piiics.help_activity.contact_us_activity.AttachmentsListAdapter
import com.dalronix.piiics.help_activity.contact_us_activity.contact_us_items_list_fragment.TopicItem
import com.dalronix.piiics.utils.TextViewUtils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_contact_us.orders.ContactUsOrdersActivity
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_kotlin.getStringResourceId

import java.io.File
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements the adapter callback, so removing a row in the attachments list calls
 * deleteAttachment here.
 */
class ContactUsActivity : BaseActivityKotlin<ContactUsVM>(), AttachmentsListAdapter.IOAttachmentsListAdapter  {

    companion object {

        private const val EXTRA_INTENT_PARAM_USER_EXIST = "EXTRA_INTENT_PARAM_USER_EXIST"

        @JvmStatic
        fun start(context: Context, isUserLoggined: Boolean = false) {
            val intent = Intent(context, ContactUsActivity::class.java)
            intent.putExtra(EXTRA_INTENT_PARAM_USER_EXIST, isUserLoggined)
            context.startActivity(intent)
        }
    }

    override val mViewModel: ContactUsVM
        get() = getViewModel()

    private var user: UserBean? = null
    /**
     * Stays null until ticketsLiveData delivers. The topic menu does nothing while it is null, and
     * onStart keeps asking for it until it arrives.
     */
    internal var ticketField: TicketField? = null
    private var adapter: AttachmentsListAdapter? = null

    private val REQUEST_CODE_ORDERS_ACTIVITY = 4445
    /**
     * Serves as the request code both for the storage permission request and for opening the app
     * settings screen.
     */
    private val REQUEST_CODE_FILE_PICKER = 4446

    private val EXTRA_PARAM_COMMAND_ID = "EXTRA_PARAM_COMMAND_ID"
    private val EXTRA_PARAM_SERVER_ORDER_ID = "EXTRA_PARAM_SERVER_ORDER_ID"

    private var attachmentsList: ArrayList<Attachment> = ArrayList()

    /**
     * Receives the command id returned from the orders screen. It is sent as the ticket's order
     * number and stays empty when no order is chosen or the chosen one is removed.
     */
    private var orderNumber = ""
    /**
     * Set once a denial comes back with no rationale to show. After that, the next tap on
     * add-attachment opens the app settings instead of asking again.
     */
    private var userBlockPermissionToStorage = false

    internal lateinit var binding: V2ActivityContactUsBinding

    internal var selectedTopic: String? = null
    internal var selectedSubTopic: String? = null
    /**
     * Holds the sub-topics of the chosen topic, or null before any topic is picked. A non-empty
     * value makes the sub-topic required when sending.
     */
    internal var subTopics: ArrayList<String>? = null


    override fun subscribeOnLiveData() {

        subscribe(this, mViewModel.userLiveData) {
            user = it

            // A non-zero id shows the order row and fills in the email. A zero id hides the row
            // and clears the field.
            if(it.id != 0){
                binding.rlReferringOrder.show()
                binding.etEmail.setText(it.email)
            }else{
                binding.rlReferringOrder.gone()
                binding.etEmail.setText("")
            }
        }

        subscribe(this, mViewModel.ticketsLiveData) {
            ticketField = it
        }

        subscribe(this, mViewModel.showDialog) { pair -> showDialogWhiteWithMessage(pair.first, pair.second)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = V2ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // hack for Link in text
        val clickSpanMap = HashMap<String, Func>()
        // Uses the lowercased add-attachment string as the key for the part of tvAddFiles that
        // should call clickAddAttachment. LinkMovementMethod is set below so that the span
        // actually receives taps.
        clickSpanMap.put(getString(R.string.ADD_ATTACHMENT_FILE).lowercase(), object : Func { override fun call() { clickAddAttachment() } })
        TextViewUtils.makePartTextViewClickable(
            binding.tvAddFiles, clickSpanMap, R.style.SmallerBold,
            resources.getColor(R.color.color_v2_primary))
        binding.tvAddFiles.movementMethod = LinkMovementMethod.getInstance()

        setupUI(binding.container)

        // setup Toolbar and navigation back icon
        initToolbar()

        // setup recyclerview and adapter for the attachments list
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        adapter = AttachmentsListAdapter(this)
        binding.recyclerView.setAdapter(adapter)

        binding.cvSelectTopic.setOnClickListener {
            val itemsList = ArrayList<TopicItem>()
            // Menu item id 0 is the "--" placeholder that clears the choice, so topic n in the
            // list becomes item id n + 1.
            itemsList.add(TopicItem("TOPIC", "--", "", itemsList.size))

            // This requires ticketField to be loaded already. A tap before ticketsLiveData has
            // delivered does nothing.
            for ((_, value) in (ticketField ?: return@setOnClickListener).topicsList) {

                val str = getStringResourceId(this, value)
                itemsList.add(TopicItem("TOPIC", str, value, itemsList.size - 1))
            }

            val popup = PopupMenu(this, binding.cvSelectTopic)

            popup.setGravity(Gravity.END)

            for (i in itemsList.indices) {
                // add the menu items programatically
                popup.menu.add(0, i, i, itemsList[i].getName())
            }

            // Item id 0 resets the topic, the sub-topic and the sub-topic card. Any other id looks
            // up the map key itemId - 1, which matches the menu order only when the keys run 0, 1,
            // 2… in iteration order.
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == 0){
                    selectedTopic = null
                    selectedSubTopic = null
                    binding.cvWhatQuestion.gone()
                    binding.tvSelectTopic.text = getText(R.string.SELECT_TOPIC_QUESTION)

                }else{

                    // The sub-topic list and the card are rebuilt first, and then the label and
                    // selectedTopic follow. selectedSubTopic is cleared because the old choice
                    // belonged to the previous topic.
                    showSubTopicsByTopicName(ticketField!!.topicsList.get(item.itemId - 1)!!)
                    binding.tvSelectTopic.setText(getStringResourceId(this, ticketField!!.topicsList.get(item.itemId - 1)!!))
                    selectedTopic = ticketField!!.topicsList.get(item.itemId - 1)!!
                    selectedSubTopic = null
                }
                false
            }
            popup.show()
        }

        binding.root.findViewById<Button>(R.id.btn_next)!!.setOnClickListener { clickButtonSend() }


        binding.cvWhatQuestion.setOnClickListener {
            val itemsList = ArrayList<TopicItem>()
            itemsList.add(TopicItem("SUB_TOPIC", "--", "", itemsList.size))

            // This card only appears after showSubTopicsByTopicName, so subTopics has been set by
            // the time it can be tapped.
            subTopics!!.forEach {

                val str = getStringResourceId(this,it)
                itemsList.add(TopicItem("SUB_TOPIC", str, it, itemsList.size - 1))
            }

            val popup = PopupMenu(this, binding.cvSelectTopic)

            popup.setGravity(Gravity.END)

            for (i in itemsList.indices) {
                // add the menu items programatically
                popup.menu.add(0, i, i, itemsList[i].getName())
            }

            // Mirrors the topic menu: id 0 resets the label and clears the choice, and id n picks
            // subTopics[n - 1].
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == 0){
                    binding.tvWhatQuestion.setText(R.string.WHATS_YOUR_QUESTION)
                    selectedSubTopic = null

                }else{

                    binding.tvWhatQuestion.setText(getStringResourceId(this,subTopics!![item.itemId - 1]))
                    selectedSubTopic = subTopics!![item.itemId - 1]
                }
                false
            }
            popup.show()
        }

        binding.rlReferringOrder.setOnClickListener { clickSelectOrder() }
        // Removing the order empties orderNumber, so the ticket goes out with no order, and the
        // row goes back to its select state.
        binding.ivRemoveOrder.setOnClickListener {
            orderNumber = ""
            binding.ivRemoveOrder.gone()
            binding.tvSelectOrder.setText(R.string.SELECT_ORDER_REFERRING)
            binding.ivSelectOrder.show()
        }
    }

    private fun clickSelectOrder(){
        startActivityForResult(Intent(this, ContactUsOrdersActivity::class.java), REQUEST_CODE_ORDERS_ACTIVITY)
    }

    private fun clickButtonSend(){

        // Every check adds to this list, so the user sees all problems in one dialog rather than
        // one at a time.
        val errors = ArrayList<String>()
        val email = binding.etEmail.getText()?.toString()?.trim() ?: ""
        val regex = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"
        val pattern = Pattern.compile(regex)

        if(email.isEmpty() || !pattern.matcher(email).matches()){
            errors.add(getString(R.string.ERROR_MESSAGE_CONTACT_US_EMAIL))
        }

        if(selectedTopic.isNullOrEmpty()){
            errors.add(getString(R.string.ERROR_MESSAGE_CONTACT_US_TOPIC))
        }

        // A sub-topic is required only when the current topic actually has sub-topics.
        if(selectedSubTopic.isNullOrEmpty() && !subTopics.isNullOrEmpty()){
            errors.add(getString(R.string.ERROR_MESSAGE_CONTACT_US_QUESTION))
        }

        if(binding.etUserMessage.getText().toString().trim().isEmpty()){
            errors.add(getString(R.string.ERROR_MESSAGE_CONTACT_US_DESCRIPTION))
        }

        var sumSize = 0L

        attachmentsList.forEach {
            sumSize += it.fileSize
        }

        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes for all files together, and a total of
        // exactly that size is already rejected.
        if(sumSize >= 20 * 1024 * 1024){
            errors.add(getString(R.string.ERROR_MESSAGE_CONTACT_US_ATTACHMENTS_SIZE))
        }

        if(!errors.isEmpty()){
            showErrorMessageForUser(errors)
        }else{

            val mTicket = Ticket()
            mTicket.subject = getString(R.string.TITLE_CONTACT)
            mTicket.email = email
            mTicket.topic = selectedTopic
            // A missing sub-topic is sent as an empty string.
            mTicket.setSubTopic(selectedSubTopic ?: "")
            mTicket.description = binding.etUserMessage.getText().toString().trim()
        // Without a loaded user, the ticket carries "0" as its user id.
        if(user!=null) {
            mTicket.userId = user!!.id.toString()
        }else{
            mTicket.userId = "0"
        }

            mTicket.versionNumberOfTheOperatingSystem = Build.VERSION.SDK_INT.toString()
            mTicket.model = Build.MANUFACTURER + " " + Build.MODEL
            mTicket.versionOfTheApp = "4.4.2"
            mTicket.orderNumber = orderNumber
            // Passes every attachment collected so far to the ticket.
            mTicket.addAllFiles(attachmentsList)

            mViewModel.sendTicket(mTicket)
            mViewModel.sendEventToAmplitude(AmplitudeProvider.AmplitudeEvent.ContactSendMessageToSupport())
        }
    }

    private fun showErrorMessageForUser(errors: List<String>){

        // Builds the title followed by one "- error" line per problem. For two errors the result
        // is "Title\n- A\n- B", because the trailing newline is removed afterwards.
        val message = java.lang.StringBuilder().apply {
            append(getString(R.string.ERROR_MESSAGE_CONTACT_US_TITLE))
            append("\n")
            errors.forEach {
                append("- ")
                append(it)
                append("\n")
            }
            deleteCharAt(lastIndexOf("\n"))
        }.toString()

        showDialogWhiteWithMessage(message, 0)
    }

    private fun showDialogWhiteWithMessage(text: String, typeCancelIconForClose: Int) {
        // The dialog is looked up by tag, so at most one is ever created. If one already exists,
        // it is shown again and the new text is not passed to it.
        val fragment = supportFragmentManager.findFragmentByTag(DialogMessageKotlin.TAG)

        if (fragment == null) {
            val d = DialogMessageKotlin.newInstance(text, typeCancelIconForClose)
            d.isCancelable = false
            // Whatever triggers this dialog's unlock action closes the whole contact screen.
            d.setActionOnUnlock { finish() }
            d.show(supportFragmentManager, DialogMessageKotlin.TAG)
        } else
            supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).show(fragment).commitAllowingStateLoss()
    }

    private fun clickAddAttachment(){

        // Asks again when the system says a rationale applies. On the very first tap the rationale
        // check is false and the permission is not yet granted, so the request at the innermost
        // branch runs.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_FILE_PICKER)
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openDialogFilePicker()
            } else {
                // Once the user has blocked the prompt, a request would return a denial right
                // away, so the app details settings screen is opened instead.
                if(userBlockPermissionToStorage){
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, REQUEST_CODE_FILE_PICKER)
                }else{
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_FILE_PICKER)
                }
            }
        }
    }

    private fun openDialogFilePicker(){

        val properties = DialogProperties()
        properties.selection_mode = DialogConfigs.MULTI_MODE
        properties.selection_type = DialogConfigs.FILE_SELECT
        // The picker allows several files, files only, starting at external storage, with no
        // extension filter.
        properties.root = File(Environment.getExternalStorageDirectory().absolutePath)
        properties.error_dir = File("/mnt")
        properties.offset = File("/mnt")
        properties.extensions = null

        val dialog = FilePickerDialog(this, properties)

        dialog.setDialogSelectionListener(object : DialogSelectionListener {
            override fun onSelectedFilePaths(files: Array<String>) {
                // Each pick is appended to the existing list, so repeated picks add up, and the
                // same file can be added twice. Files whose MIME type cannot be found are left out
                // without any message.
                for (s in files) {

                    val file = File(s)
                    // Uri.fromFile gives a file scheme, so getMimeType always uses the extension
                    // branch for these paths.
                    val uri = Uri.fromFile(file)
                    val mimeType = getMimeType(this@ContactUsActivity, uri)
                    if (mimeType != null) {
                        attachmentsList.add(Attachment(mimeType, s, file.length()))
                    }
                }
                adapter!!.setData(attachmentsList)
            }
        })

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

       // Handles only the orders screen, and only when it returned data. Other results, including
       // a return from the settings screen, go to super.
       if(requestCode == REQUEST_CODE_ORDERS_ACTIVITY && data != null){

           // The command id is stored for the ticket, while the server order id is only shown in
           // the label.
           data.getStringExtra(EXTRA_PARAM_COMMAND_ID)?.let {
               orderNumber = it
           }

           data.getStringExtra(EXTRA_PARAM_SERVER_ORDER_ID).let {
               binding.tvSelectOrder.text = getString(R.string.SELECTED_REFERRAL_ORDER, it)
           }

           binding.ivRemoveOrder.show()
           binding.ivSelectOrder.gone()
       }else{
           super.onActivityResult(requestCode, resultCode, data);
       }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Handles only the file-picker request, and only when results came back. An empty result,
        // as when the request is interrupted, falls through to super.
        if (grantResults.isNotEmpty() && requestCode == REQUEST_CODE_FILE_PICKER) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDialogFilePicker()
            } else {
                // A denial with no rationale means the prompt will not appear again, so the flag
                // sends the next tap to the settings screen.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    userBlockPermissionToStorage = true
                } else {
                    Toast.makeText(this, "Bla bla bla", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun getMimeType(context: Context, uri: Uri): String? {
        var mimeType: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = context.contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
        }
        return mimeType
    }

    internal fun showSubTopicsByTopicName(topicName: String) {
        // Resets the sub-topic label and shows the card first, then hides the card again if the
        // new topic has no sub-topics.
        binding.tvWhatQuestion.setText(R.string.WHATS_YOUR_QUESTION)
        binding.cvWhatQuestion.show()
        // When a topic has no sub-topics, the question card is hidden. selectedSubTopic then stays
        // null, and sending does not ask for it.
        subTopics = ticketField!!.getSupTopicsListByTopicName(topicName)
        if (subTopics == null || subTopics!!.isEmpty()) binding.cvWhatQuestion.gone()
    }

    override fun onStart() {
        super.onStart()

        // Fetches ticket fields only while they are missing, so coming back to the screen does not
        // reload them.
        if (ticketField == null) mViewModel.getAllTicketFields()
    }

    /**
     * Init Toolbar
     */
    fun initToolbar() {

        binding.toolbarTitle.show()

        val backIcon = resources.getDrawable(R.drawable.v2_ic_arrow_back_black_24dp)

        // Tints the back arrow black, using BlendModeColorFilter on Q and later and the PorterDuff
        // overload on earlier releases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            backIcon.colorFilter = BlendModeColorFilter(Color.BLACK, BlendMode.SRC_ATOP)
        } else backIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setHomeAsUpIndicator(backIcon)
        // The same tinted icon is set both as the action bar's up indicator and as the toolbar's
        // navigation icon.
        binding.toolbar.navigationIcon = backIcon
        binding.toolbarTitle.text = getString(R.string.V2_CONTACTUS_TOOLBAR_TITLE)

        supportActionBar?.apply {
            // The action bar title is hidden because the text is shown in toolbarTitle instead.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like the back button.
        onBackPressed()
        return true
    }

    override fun deleteAttachment(position: Int) {
        // The position must be a valid index in attachmentsList. The adapter is then given the
        // updated list, so the view and the data stay in step.
        attachmentsList.removeAt(position)
        adapter?.setData(attachmentsList)
    }
}
