// Stand-in for the card processor's (Stripe's) customer sheet item under a short name: the sheet's
// item-selected action carries one; nothing in the app calls a member of it.
package sheet

class SheetItem
