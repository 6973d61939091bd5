/*
 * Shows the user's orders in a vertical list and returns the tapped order to whoever started the
 * screen. onCreate builds the view, attaches the adapter and only then asks the view model to load
 * orders. subscribeOnLiveData either shows the no-orders text or hands the list to the adapter.
 * The adapter calls back onOrderItemClick, which puts the two ids in the result and finishes.
 */
package com.dalronix.piiics.v2_contact_us.orders

import android.app.Activity
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.models.UserOrder
import com.dalronix.piiics.databinding.V2ActivityContactUsOrdersBinding
import com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.fragments.my_orders.OrdersListAdapter
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ContactUsOrdersActivity : BaseActivityKotlin<ContactUsOrdersVM>(), OrdersListAdapter.IOOrdersListAdapter {
    companion object {
        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            // Starts the activity class named here by its full package path and expects a result
            // under requestCode.
            val intent = Intent(activity, com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.ContactUsOrdersActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var ordersList : List<UserOrder>? = null
    private lateinit var binding: V2ActivityContactUsOrdersBinding
    /**
     * Stays null until onCreate creates it; the LiveData callback uses a safe call, so data
     * arriving without an adapter is dropped.
     */
    private var _adapter: OrdersListAdapter? = null

    override val mViewModel: ContactUsOrdersVM
        get() = getViewModel()

    override fun subscribeOnLiveData() {
        subscribe(mViewModel.userOrdersLiveData) {it ->
            if (it.isEmpty()){
                binding.tvNoOrders.show()
                binding.recyclerView.gone()
            } else {
                binding.tvNoOrders.gone()
                binding.recyclerView.show()
                // Only this branch passes data to the adapter, so a later empty result leaves the
                // old rows in the adapter, just hidden.
                _adapter?.setData(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityContactUsOrdersBinding.inflate(layoutInflater)
        _adapter = OrdersListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = _adapter
        setContentView(binding.root)
        initToolbar()

        // Loading starts after the adapter is attached, so the first emission has a list to fill.
        mViewModel.getOrders()
    }

    /**
     * Up acts as back, which closes the screen without setting a result, so the caller gets the
     * default cancelled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun initToolbar() {
        binding.toolbarTitle.show()
        val actionBarColor = Color.BLACK
        val backArrow = this.resources.getDrawable(R.drawable.v2_ic_arrow_back_black_24dp)
        // BlendModeColorFilter exists from API 29; older devices get the same black SRC_ATOP tint
        // through the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= 29) {
            backArrow.colorFilter = BlendModeColorFilter(
                    actionBarColor,
                    BlendMode.SRC_ATOP
            )
        } else {
            backArrow.setColorFilter(
                    actionBarColor,
                    PorterDuff.Mode.SRC_ATOP
            )
        }
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(backArrow)
        // The tinted arrow is set both as the home-as-up indicator and directly on the toolbar.
        binding.toolbar.navigationIcon = backArrow
        binding.toolbarTitle.text = "My orders"
        // The built-in title is hidden so only the custom toolbarTitle text shows.
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Called by the adapter on a tap; returns both ids under these extra keys with RESULT_OK and
     * closes, so the caller reads them in onActivityResult.
     */
    override fun onOrderItemClick(commandID: String, serverOrderId: String) {
        val intent = Intent()
        intent.putExtra("EXTRA_PARAM_COMMAND_ID", commandID)
        intent.putExtra("EXTRA_PARAM_SERVER_ORDER_ID", serverOrderId)
        setResult(RESULT_OK, intent);
        finish()
    }
}
