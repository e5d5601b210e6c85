package app.chat5

import app.attachments.DialogMenuDetail

// default click handler: runs the item's own action
object MenuItemClickHandler : Function1<DialogMenuDetail, Unit> {
    override fun invoke(it: DialogMenuDetail) {
        // Each item runs its own action; no extra behaviour is added here.
        it.onClick()
    }
}
