/*
 * Hosts the questions flow inside a single layout backed by a ReadingViewModel, and starts the
 * view model once the view exists.
 */
package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.FragmentContainerBinding2 as FragmentContainerBinding
import com.belronex.passengerapp.R
import questions.BaseViewModelActivity
import reading.ReadingViewModel

class QuestionsFlowActivity : BaseViewModelActivity<ReadingViewModel>() {

    lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and not attached, so setContentView attaches its
        // root afterwards.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_questions_flow, null, false)
        binding.lifecycleOwner = this

        binding.apply {
            this@QuestionsFlowActivity.viewModel
        }

        setContentView(binding.root)
        // This is called after setContentView, so the view model starts only once the layout is on
        // screen.
        viewModel.onStart()
    }
}
