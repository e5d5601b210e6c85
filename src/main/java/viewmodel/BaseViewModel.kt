/*
 * A generic base that limits the type parameter to ScopedViewModel subclasses and hands the class
 * object to CardDetailsFragment.
 */
package viewmodel

import app.payments.carddetail.CardDetailsFragment

abstract class BaseViewModel<ScopedViewModelClass : ScopedViewModel>(
    scopedViewModelClass: Class<ScopedViewModelClass>
) : CardDetailsFragment<ScopedViewModelClass>(scopedViewModelClass)
