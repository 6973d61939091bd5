/*
 * Shows the user's own info by hosting UserInfoFragment in MY_INFO mode under a back-arrow
 * toolbar, and closes itself when the view model's onSavedUserInfoRemote event emits. onCreate
 * inflates the binding before initToolbar runs, because initToolbar reads views through the
 * lateinit binding.
 */
package com.dalronix.piiics.v2_my_info_kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.databinding.V2ActivityMyInfoKotlinBinding
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyInfoActivityKotlin : BaseActivityKotlin<MyInfoActivityVM>(){

    private lateinit var binding: V2ActivityMyInfoKotlinBinding

    /**
     * Koin resolves this on each access; the activity's ViewModelStore keeps one instance, so
     * every access gets the same view model.
     */
    override val mViewModel: MyInfoActivityVM
        get() = getViewModel()

    companion object{

        @JvmStatic
        fun start(context: Context){
            // No extras are passed, because the fragment's launch mode is fixed in onCreate.
            context.startActivity(Intent(context, MyInfoActivityKotlin::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = V2ActivityMyInfoKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing UserInfoFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    UserInfoFragment.newInstance(UserInfoFragment.LAUNCH_MODE.MY_INFO),
                    UserInfoFragment.TAG
                ).commitAllowingStateLoss()
        }
    }

    fun initToolbar() {
        //toolbarForTittle and icon draw
        binding.toolbarTitle.text = ""
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp)
        setSupportActionBar(toolbar)
        // The built-in title is hidden so only the custom toolbarTitle view, blanked above, shows
        // text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow takes the same path as the system back button.
        onBackPressed()
        return false
    }

    override fun subscribeOnLiveData() {
        // The emitted Boolean is ignored, so any value posted to the event closes the screen.
        subscribe(this, mViewModel.onSavedUserInfoRemote){
            finish()
        }
    }
}
