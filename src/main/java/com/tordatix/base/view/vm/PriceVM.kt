/*
 * Base view model for a selectable price list. On creation it loads member plans, orders them by
 * sort, marks the first as selected and publishes them. Each tap then moves the selection to the
 * tapped item. appMemberId and realPrice track the selected plan, and actionPrice is called with
 * (realPrice, id) when the selection is set. Subclasses supply the layout and binding variable ids
 * and may take over the initial publish through onCustomDiffUpdate.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.viewModelScope
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.log.KLog
import com.tordatix.viewmodel.SingleRecyclerViewModel
import kotlinx.coroutines.launch

/**
 * 价格的ViewModel，用来封装子项的点击事件
 */
abstract class PriceVM : SingleRecyclerViewModel<PriceDTO>() {

    var appMemberId: Int = 0
    var realPrice: Int = 0

    /**
     * Called with the price first and the id second. It is read when the first item is processed,
     * so if it is still null then, the initial selection is not reported through it.
     */
    var actionPrice: ((Int, Int) -> Unit)? = null

    override fun variableId(): Int {
        return setVariableId()
    }

    override fun layoutId(): Int {
        return setLayoutId()
    }

    abstract fun setVariableId(): Int

    abstract fun setLayoutId(): Int

    /**
     * Only the selection flag counts as content, so a change to price or name under the same id
     * and selection is not redrawn by the diff.
     */
    override fun diffContentHolder(oldItem: PriceDTO, newItem: PriceDTO): Boolean {
        return oldItem.isSelect == newItem.isSelect
    }

    override fun diffItemHolder(oldItem: PriceDTO, newItem: PriceDTO): Boolean {
        return oldItem.id == newItem.id
    }

    init {
        viewModelScope.launch {
            val result = BasicUtil.getMember()
            result.onSuccess { response ->
                if (!response.isSuccess()) {
                    KLog.i("is not success")
                    // return@launch ends the whole coroutine, leaving the list unpublished.
                    return@launch
                }
                val localData = response.result
                if (localData.isNullOrEmpty()) {
                    KLog.i("商品列表是空")
                    return@launch
                }
                // A null sort compares lowest, so sorts [3, null, 1] order as null, 1, 3, and that
                // first entry becomes the selected item, with defaults filling its missing fields.
                val value = localData.sortedBy { it?.sort }
                val updateList = ArrayList<PriceDTO>()
                value.forEachIndexed { index, memberResult ->
                    updateList.add(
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
                            index == 0,
                        )
                    )

                    // Only the first sorted item seeds appMemberId, realPrice and actionPrice,
                    // matching the isSelect flag set on it just above.
                    if (index == 0) {
                        appMemberId = memberResult?.id ?: 0
                        realPrice = memberResult?.realPrice ?: 0
                        actionPrice?.invoke(
                            memberResult?.realPrice ?: 0,
                            memberResult?.id ?: 0
                        )
                    }
                }
                // Returning true means the subclass published the list itself, so the default
                // diffUpdateData is skipped.
                val isCustom = onCustomDiffUpdate(updateList)
                if (isCustom) return@launch
                diffUpdateData(updateList)
            }
        }
    }

    open fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean {
        return false
    }

    override fun itemClick(position: Int, item: PriceDTO) {
        super.itemClick(position, item)
        // A tap does nothing until a list has been published.
        val value = getData().value ?: return
        val updateList = ArrayList<PriceDTO>()
        value.forEachIndexed { index, dto ->
            val newDto = dto.copy()
            newDto.isSelect = position == index
            updateList.add(newDto)
        }
        diffUpdateData(updateList)
        appMemberId = item.id
        realPrice = item.realPrice
        actionPrice?.invoke(item.realPrice, item.id)
    }
}
