// Stand-in for the short name under which the files write AndroidX's DialogFragment (its
// subclasses use dialog, isCancelable, onCreateDialog and dismiss): the same class.
package androidx.fragment.app

typealias q_2 = DialogFragment
