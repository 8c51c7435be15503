// Stand-in for com.fast.mvvm.event.Message of the small MVVM base library com.fast.mvvm
// (not served by any registry): a message a view model sends to its screen.
package com.fast.mvvm.event

data class Message(val msg: String?)
