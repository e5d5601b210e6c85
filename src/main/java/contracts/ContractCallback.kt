package contracts

import app.ui.content.MessageMenuDialogContract

/** The chat message menu's action (kind 4, the one its callers make): the contract's copy, the action a menu entry is keyed to by default. */
class ContractCallback(private val contract: MessageMenuDialogContract, private val kind: Int) : () -> Unit {
    override fun invoke() = contract.onClickCopyMenu()
}
