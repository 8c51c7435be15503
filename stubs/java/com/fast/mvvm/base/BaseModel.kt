// Stand-in for com.fast.mvvm.base.BaseModel of the small MVVM base library com.fast.mvvm
// (not served by any registry): the base of the app's repositories, which use none of its members.
package com.fast.mvvm.base

open class BaseModel
