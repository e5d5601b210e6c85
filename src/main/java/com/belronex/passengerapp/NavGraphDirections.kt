package com.belronex.passengerapp

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/** The app graphs' global actions. */
object NavGraphDirections {
    /** A dialog telling the passenger that something needs doing, with its title and description. */
    fun globalRequiresActionDialogFragment(title: String, description: String): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.global_requiresActionDialogFragment
        override fun getArguments() = bundleOf("title" to title, "description" to description)
    }
}
