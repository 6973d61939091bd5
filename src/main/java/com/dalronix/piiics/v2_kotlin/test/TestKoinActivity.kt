/*
 * Shows a test screen whose image view gets a fixed basket background and takes its content
 * description from the view model's string live data. The observer writes to the binding, so
 * subscribeOnLiveData runs in onCreate only after the binding is inflated and set as the content
 * view.
 */
package com.dalronix.piiics.v2_kotlin.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.ActivityTestKoinBinding
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestKoinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTestKoinBinding
    /**
     * Resolved through Koin by the viewModel() delegate on first access.
     */
    private val viewModel: TestKoinViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestKoinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivTestImage.setBackgroundResource(R.drawable.icon_v2_basket)

        subscribeOnLiveData()
    }

    private fun subscribeOnLiveData() {
        subscribe(viewModel.liveData) { textResId ->
            binding.ivTestImage.contentDescription = textResId
        }
    }
}
