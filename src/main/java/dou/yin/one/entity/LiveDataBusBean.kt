/*
 * Event for LiveEventBus that carries a state string and an optional payload of any type.
 */
package dou.yin.one.entity

import com.jeremyliao.liveeventbus.core.LiveEvent

data class LiveDataBusBean(
    var state: String,//状态
    var content: Any? = null,
) : LiveEvent
