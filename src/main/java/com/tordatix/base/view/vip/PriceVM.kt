/*
 * Holds the list of membership prices and tracks which one is selected. On construction it fetches
 * the members, sorts them by sort and maps each to a PriceDTO with the first one marked selected.
 * It publishes that first entry's id and price to appMemberId, realPrice, actionPrice and
 * GravityPayTool. itemClick later repeats that publishing for the tapped entry. Subclasses supply
 * the item layout and binding variable id, and can take over display through onCustomDiffUpdate.
 */
package com.tordatix.base.view.vip

import androidx.lifecycle.viewModelScope

import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.log.KLog
import com.tordatix.utils.GravityPayTool
import com.tordatix.viewmodel.SingleRecyclerViewModel

import kotlinx.coroutines.launch

abstract class PriceVM : SingleRecyclerViewModel<PriceDTO>() {
    abstract fun setLayoutId(): Int

    override fun layoutId(): Int {
        return setLayoutId()
    }

    /**
     * Items with the same id are treated as having unchanged content unless isSelect differs, so
     * only a selection change marks an item as changed.
     */
    override fun diffContentHolder(oldItem: PriceDTO, newItem: PriceDTO): Boolean {
        return oldItem.isSelect == newItem.isSelect
    }

    override fun diffItemHolder(oldItem: PriceDTO, newItem: PriceDTO): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * 如果想要自定义更新机制，复写这个
     * */
    open fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean {
        return false
    }

    override fun itemClick(i: Int, item: PriceDTO) {
        super.itemClick(i, item)
        // With no data loaded, nothing is updated, not even the selected price or the pay fields.
        val value = data.value
        if (value == null) {
            return
        }
        // New copies are built instead of editing the current items, so diffContentHolder can tell
        // the old isSelect from the new; e.g. clicking index 2 of three items yields false, false,
        // true.
        val diffs = ArrayList<PriceDTO>()
        value.forEachIndexed { index, priceDTO ->
            val newDTO = priceDTO.copy()
            newDTO.isSelect = i == index
            diffs.add(newDTO)
        }
        diffUpdateData(diffs)

        appMemberId = item.id
        realPrice = item.realPrice

        actionPrice?.invoke(
            item.realPrice,
            item.id
        )
        // 更新支付金额和原因
        GravityPayTool.payAmount = item.realPrice
        GravityPayTool.payReason = item.memberName
    }

    abstract fun setVariableId(): Int

    override fun variableId(): Int {
        return setVariableId()
    }

    init {
        viewModelScope.launch {

            // A failed Result is ignored without a log; only an unsuccessful response or an empty
            // list is logged.
            val getMember = BasicUtil.getMember()
            if (getMember.isSuccess) {
                val value = getMember.getOrNull()!!
                if (!value.isSuccess()) {
                    KLog.i("is not success")
                    return@launch
                }
                if (value.result.isNullOrEmpty()) {
                    KLog.i("\u5546\u54c1\u5217\u8868\u662f\u7a7a")
                } else {
                    val sort =
                        value.result!!.sortedBy { it?.sort }
                    val collects: java.util.ArrayList<PriceDTO> = arrayListOf()
                    sort.forEachIndexed { index, memberResult ->
                        collects.add(
                            PriceDTO(
                                memberResult?.id ?: 1,
                                memberResult?.sort ?: 0,
                                memberResult?.memberTypeId ?: 1,
                                memberResult?.validDay ?: 0,
                                memberResult?.memberName ?: "",
                                memberResult?.title ?: "",
                                memberResult?.angleInfo ?: "",
                                memberResult?.oriPrice ?: 0,
                                memberResult?.realPrice ?: 0,
                                index == 0
                            )
                        )
                        // Only the first sorted entry becomes the default selection, matching the
                        // isSelect flag set just above.
                        if (index == 0) {
                            appMemberId = memberResult?.id ?: 0
                            realPrice = memberResult?.realPrice ?: 0
                            actionPrice?.invoke(
                                memberResult?.realPrice ?: 0,
                                memberResult?.id ?: 0
                            )
                            // 更新支付金额和原因
                            GravityPayTool.payAmount = memberResult?.realPrice ?: 0
                            GravityPayTool.payReason = memberResult?.memberName ?: ""
                        }
                    }
                    if (onCustomDiffUpdate(collects)) return@launch
                    diffUpdateData(collects)
                }
            }
        }
    }

    /**
     * These initializers run after the init block above, in declaration order; actionPrice stays
     * null until it is assigned from outside.
     */
    var realPrice: Int = 0
    var appMemberId: Int = 0
    var actionPrice: ((realPrice: Int, appMemberId: Int) -> Unit)? = null
}
