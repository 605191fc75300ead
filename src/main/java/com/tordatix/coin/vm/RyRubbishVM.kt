/*
 * Runs a searchable list of Recommend rows. performSearch sends the typed name to a remote lookup
 * and parses the JSON reply into a RubbishBean on the IO dispatcher. On a code of 1 it places the
 * matched item ahead of the recommended items and passes the list to diffUpdateData.
 * itemBindViewHolder then gives each row an icon chosen from its goodsType. actionAct must be
 * assigned before a search succeeds, because that path uses it to hide the keyboard.
 */
package com.tordatix.coin.vm

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.tordatix.coin.R
import com.tordatix.coin.data.bean.Recommend
import com.tordatix.coin.data.bean.RubbishBean
import com.tordatix.coin.databinding.ItemRubbishBinding
import com.tordatix.coin.ktx.hideKeyboard
import com.tordatix.core.request.coreService
import com.tordatix.core.request.execute
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.databinding.recyclerview.adapter.DiffAdapter
import com.google.gson.reflect.TypeToken
import com.tordatix.utils.toast
import com.tordatix.viewmodel.SingleRecyclerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class RyRubbishVM : SingleRecyclerViewModel<Recommend>() {
    /**
     * Read only after a successful search with a non-null list. Reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var actionAct: () -> FragmentActivity

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        position: Int,
        item: Recommend,
        viewHolder: DiffAdapter.ViewHolder
    ) {
        // Rows bound with any other binding class are left unchanged.
        if (dataBinding !is ItemRubbishBinding)return

        // The checks run in order and the first substring match wins. A null goodsType, or one
        // matching none of the four, leaves imgType as it was.
        if (item.goodsType?.contains("可回收") == true){
            dataBinding.imgType.setImageResource(R.drawable.ic_model_rubbish_khs)
        }else if (item.goodsType?.contains("干") == true){
            dataBinding.imgType.setImageResource(R.drawable.ic_model_rubbish_gan)
        }else if (item.goodsType?.contains("湿") == true){
            dataBinding.imgType.setImageResource(R.drawable.ic_model_rubbish_shi)
        }else if (item.goodsType?.contains("有害") == true){
            dataBinding.imgType.setImageResource(R.drawable.ic_model_rubbish_yh)
        }
    }

    override fun variableId(): Int {
        return 1
    }

    override fun layoutId(): Int {
        return R.layout.item_rubbish
    }

    /**
     * This and diffContentHolder both return false, so no old and new rows are ever reported as
     * matching.
     */
    override fun diffItemHolder(oldItem: Recommend, newItem: Recommend): Boolean {
        return false
    }

    override fun diffContentHolder(oldItem: Recommend, newItem: Recommend): Boolean {
        return false
    }

    /**
     * Both callbacks are optional. success runs after the list is replaced, and failed runs on a
     * non-1 code or on any thrown error.
     */
    fun performSearch(info: String, success:(()->Unit)? = null, failed:(()->Unit)? = null) {
        viewModelScope.launch {
            val req = HttpUtils.get("https://www.mxnzp.com/api/rubbish/type")
                .addParam("app_id", "YOUR_APP_ID")
                .addParam("app_secret", "YOUR_APP_SECRET")
                .addParam("name", info)
            val result = kotlin
                .runCatching {
                    withContext(Dispatchers.IO) {
                        val deferred = async {
                            val body: ResponseBody = req.execute(coreService).body()
                                ?: throw Throwable("request body is null")
                            // A String target takes the raw body, anything else is parsed with Gson
                            if (RubbishBean::class.java.name == String::class.java.name) {
                                body.string() as RubbishBean
                            } else {
                                HttpManager.gson.fromJson<RubbishBean>(
                                    body.string(),
                                    object : TypeToken<RubbishBean>() {}.type
                                )
                            }
                        }
                        // The running job is stored on the request before the caller waits for it.
                        req.deferred = deferred
                        deferred.await()
                    }
                }
            // A search whose screen has gone ends here, with neither a result nor a failure.
            ensureActive()
            // Given a code of 1 but a null data or recommendList, nothing happens: no list update
            // and no callback.
            if (result.isSuccess) {
                val rubbish = result.getOrThrow()
                if (rubbish.code == 1) {
                    rubbish.data?.recommendList?.run {
                        // For example, a list [A, B] with aim X becomes [X, A, B]. With a null
                        // aim, the list is shown as returned.
                        rubbish.data?.aim?.let { aim ->
                            add(0, Recommend(goodsName = aim.goodsName, goodsType = aim.goodsType))
                        }
                        diffUpdateData(this)
                        actionAct().hideKeyboard()
                        success?.invoke()
                    }
                }else {
                    failed?.invoke()
                    return@launch
                }
            }
            // Reached with an error only when the request, null-body check or parsing threw. The
            // caller is notified first, then a toast is shown.
            if (result.exceptionOrNull() != null){
                failed?.invoke()
                toast("查询失败")
            }
        }
    }
}
