/*
 * Adds no members or behaviour of its own to BaseViewModel.
 */
package dou.yin.one.viewmodel

import com.fast.mvvm.base.BaseViewModel

class HomeViewModel : BaseViewModel()
