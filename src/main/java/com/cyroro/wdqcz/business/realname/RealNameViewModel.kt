/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.cyroro.wdqcz.business.realname

import com.mivono.base.vm.BaseViewModel

class RealNameViewModel : BaseViewModel() {

}
