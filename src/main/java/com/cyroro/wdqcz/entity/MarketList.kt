/*
 * A BaseBean subtype that adds no fields or behaviour to BaseBean.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

class MarketList : BaseBean()
