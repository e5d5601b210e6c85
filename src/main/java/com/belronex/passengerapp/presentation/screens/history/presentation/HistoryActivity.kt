/*
 * Hosts the history flow: onCreate inflates activity_history through data binding, ties the
 * binding to this activity's lifecycle and view model, shows it, then asks the view model to load
 * the history fragment.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.FrameFragmentBaseBinding
import com.belronex.passengerapp.R
import historytab.HistoryTabBaseActivity
import historytab.HistoryTabViewModel

class HistoryActivity : HistoryTabBaseActivity<HistoryTabViewModel>() {
    lateinit var binding: FrameFragmentBaseBinding

    /**
     * Only the last child of the nav host receives the result. With three children the index is 2.
     * With none, coerceAtLeast keeps the index at 0, getOrNull yields null, and nothing is
     * forwarded.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the top fragment of the navigation host
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.let { navHostFragment ->
            navHostFragment.childFragmentManager.fragments.let { fragments ->
                fragments.getOrNull(fragments.size.minus(1).coerceAtLeast(0))
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<FrameFragmentBaseBinding>(layoutInflater,
            R.layout.activity_history,
            null,
            false).apply {
            lifecycleOwner = this@HistoryActivity
            viewModel = this@HistoryActivity.viewModel
        }

        setContentView(binding.root)
        viewModel.loadHistoryFragment()
    }
}
