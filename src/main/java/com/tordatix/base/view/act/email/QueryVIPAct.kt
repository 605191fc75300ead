/*
 * Screen that reports the user's login and membership state and offers an email contact path.
 * onCreate wires the back action and a help text that opens a bottom dialog with an email action.
 * It then shows the login status and, only for logged-in users, the membership type plus a notice
 * for expired or missing membership.
 */
package com.tordatix.base.view.act.email

import com.rainy.base.R
import com.rainy.base.databinding.ActQueryVipBinding
import com.tordatix.base.config.VipConfig
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.base.view.dialog.CommonBottomDialog
import com.tordatix.databinding.view.gone
import com.tordatix.databinding.view.setOnClickAnim
import com.tordatix.log.KLog
import com.tordatix.ui.view.setBack
import com.tordatix.ui.view.setDetail
import com.tordatix.viewmodel.DefaultVM

class QueryVIPAct : BaseMVVMActivity<ActQueryVipBinding, DefaultVM>() {

    override fun getContentViewId(): Int = R.layout.act_query_vip

    override fun createViewModel(): DefaultVM = DefaultVM()

    override fun doDataBind() {
    }

    override fun onCreate() {

        binding.actionBar.setBack {
            finish()
        }

        binding.noFixText.setOnClickAnim {
            // The first lambda fills the dialog's title, body and button label; the second is
            // empty; the third calls BasicUtil.sendEmail with a fixed subject.
            CommonBottomDialog().show(this, { dialogBinding ->
                    val content = "📤 专属人工通道\n" +
                        "如问题仍未解决，点击下方按钮生成邮件，您的需求将**直达技术团队值班席**\u200b（非机器人），确保30分钟内响应：\n" +
                        "\n" +
                        "🔥 为什么选择邮件反馈？\n" +
                        "❶ 直通真人：邮件模板已绑定【紧急工单系统】，提交后大屏实时弹窗提醒\n" +
                        "❷ 极速定位：自动携带您的账号ID、设备信息与操作日志（无需手动填写）\n" +
                        "❸ 全程追踪：技术团队全程跟踪您的账户信息\n" +
                        "\n" +
                        "⚠️ 加速处理秘诀\n" +
                        "▸ 切勿删除邮件中灰色背景的预填数据（系统自动脱敏）\n" +
                        "▸ 附上问题截图或录屏，可缩短50%以上解决耗时\n" +
                        "\n" +
                        "* 非工作日/夜间需求将按提交顺序尽快处理\n" +
                        "【立即生成邮件，专属客服待命】"
                    dialogBinding.tvTitle.text = "📮 快速邮件通道"
                    dialogBinding.tvContent.text = content
                    dialogBinding.tvConfirm.text = "联系客服"
                }, {

                }, {
                BasicUtil.sendEmail(subject = "会员状态异常")
            })
        }

        val isLogin = BasicUtil.isLogin()
        binding.settingLogin.setDetail(if (isLogin) "✅已登录" else "❌未登录")
        // Logged-out users stop here: the login hint is shown and the membership rows stay hidden.
        if (!isLogin) {
            binding.loginDesc.gone(false)
            return
        }

        KLog.i("检查会员类型")

        binding.settingCheckType.gone(false)
        binding.settingCheckType.setDetail(VipConfig.vipTypeName)

        // An expired membership puts the expiry date into the notice; NONE shows the notice
        // without setting its text here; any other type leaves the notice as it was.
        if (BasicUtil.vipType == VipConfig.EXPIRE.type){
            binding.vipAccountDesc.text = "❌当前会员已经到期.到期时间为:${BasicUtil.vipExpire}"
            binding.vipAccountDesc.gone(false)
        }else if (BasicUtil.vipType == VipConfig.NONE.type){
            binding.vipAccountDesc.gone(false)
        }
    }

}
