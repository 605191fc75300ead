/*
 * Hosts a contact screen whose entries open a membership query screen, a fault-report dialog and a
 * refund flow. Every dialog is a fresh CommonBottomDialog. A binder lambda fills its title, body
 * and confirm label through DialogCommonBottomBinding, and the last lambda passed calls
 * BasicUtil.sendEmail with a subject naming the case. The refund entry first shows TuiKuanDialog,
 * whose chosen label string selects one of five private builders. No state is kept between clicks,
 * so each dialog is built from scratch when it is opened.
 */
package com.tordatix.base.view.act.email

import com.rainy.base.R
import com.rainy.base.databinding.ActEmailMeBinding
import com.rainy.base.databinding.DialogCommonBottomBinding
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.base.BaseMVVMActivity
import com.tordatix.base.view.dialog.CommonBottomDialog
import com.tordatix.base.view.dialog.TuiKuanDialog
import com.tordatix.log.KLog
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.utils.startAct
import com.tordatix.viewmodel.DefaultVM

/**
 * DefaultVM is only here to satisfy BaseMVVMActivity's type parameters; nothing in this class
 * reads from it, and doDataBind binds nothing.
 */
class EmailAct : BaseMVVMActivity<ActEmailMeBinding, DefaultVM>() {
    override fun getContentViewId(): Int {
        return R.layout.act_email_me
    }

    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }

    override fun doDataBind() {
    }

    /**
     * This is the base class's no-argument hook, not Android's onCreate(Bundle). It reads binding,
     * so the layout from getContentViewId must already be inflated when it runs.
     */
    override fun onCreate() {
        // The action bar's back control simply finishes this activity; no result is returned to
        // the caller.
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
        binding.settingMemberStatus.setOnClickListener {
            // startAct is the project's extension for launching another activity, here QueryVIPAct
            // from the same package.
            startAct(QueryVIPAct::class.java)
        }
        binding.settingFeatureError.setOnClickListener {
            // After the activity come three lambdas in order: the binder that fills the dialog
            // views, an empty lambda, and one that opens an email with subject 功能异常.
            CommonBottomDialog().show(
                this,
                { dialogBinding: DialogCommonBottomBinding -> run {
                    // The title repeats the first line of the body text; both are set on every
                    // show because the binding is new each time.
                    dialogBinding.tvTitle.text = "功能异常紧急通道"
                    dialogBinding.tvContent.text = "🚨 功能异常紧急通道\n" +
                        "当前您提交的问题类型为【系统级故障】，为确保技术团队快速介入，请按以下步骤操作：\n\n" +
                        "🔧 必填信息（缺一不可）\n" +
                        "❶ 发生时间：__月__日__时__分（精确到10分钟内）\n" +
                        "❷ 异常现象：描述功能完全不可用/严重错误表现（非体验问题）\n" +
                        "❸ 现场证据：上传连续3次操作失败的录屏（需含界面加载全过程）\n\n" +
                        "⚡ 处理承诺\n" +
                        "▸ 必现问题：提供有效证据后1天内修复\n" +
                        "▸ 数据损失：核实后会紧急更新到各大应用商城\n\n" +
                        "⚠️ 重要声明\n" +
                        "• 此通道仅处理技术故障，功能建议请使用首页【意见反馈】\n" +
                        "• 虚假申报将导致账号权益降级（依据《用户协议》）\n\n" +
                        "【提交申请视为同意以上条款】"
                    // The confirm label is set last, after title and body, inside the same run
                    // block, so all three views are filled before the dialog uses the binder's
                    // result.
                    dialogBinding.tvConfirm.text = "提交"
                }},
                {},
                { BasicUtil.sendEmail(subject = "功能异常") })
        }
        binding.settingRefund.setOnClickListener {
            // The callback receives the label chosen in TuiKuanDialog as a string, and that string
            // is all that decides which builder runs.
            TuiKuanDialog().show(this) {
                // The label is logged before dispatch so a value that matches no branch still
                // shows up in the log.
                KLog.i("选择退款类型:$it")
                // The when has no else branch, so a label that differs even slightly from these
                // five strings does nothing. For example, a trailing space opens no dialog and
                // sends no email.
                when (it) {
                    "误操作开通会员" -> emailBuyNot()
                    "会员特权无法使用" -> emailCanNot()
                    "付款后会员未生效" -> emailVipNotUse()
                    "孩子误买会员" -> emailChild()
                    "购买了多次会员" -> emailMoreOrder()
                }
            }

        }
    }

    private fun emailBuyNot() {
        // Unlike the sibling methods, this call passes only the binder and a trailing lambda. The
        // trailing lambda is the last parameter of CommonBottomDialog.show, the confirm callback;
        // cancel keeps its default.
        CommonBottomDialog().show(
            this@EmailAct,
            { dialogBinding: DialogCommonBottomBinding -> run {
                dialogBinding.tvTitle.text = "⚠️ 误操作退款政策声明"
                // The body is a fixed literal; only emailCanNot splices runtime data into its
                // text.
                dialogBinding.tvContent.text =
                    "退款资格审查标准\n\n" +
                        "✅ 符合退款条件（需同时满足）：\n" +
                        "1. 购买后72小时内申请\n" +
                        "2. 无任何功能使用记录（包括但不限于）：\n" +
                        "   ▪️ 未触发APP核心功能API调用\n" +
                        "   ▪️ 无内容播放/下载日志\n" +
                        "   ▪️ 未登录过任何设备\n\n" +
                        "❌ 拒绝退款的情况（满足任一条件）：\n" +
                        "1. 购买前7天有同类服务使用记录\n" +
                        "2. 购买后产生有效活跃行为（如：\n" +
                        "   ▪️ 功能使用时长＞2分钟\n" +
                        "   ▪️ 生成用户内容（UGC）\n" +
                        "   ▪️ 触发3次以上交互事件）\n\n" +
                        "▎ 数据验证维度\n" +
                        "• 设备指纹比对（操作设备与使用设备一致性）\n" +
                        "• 服务端API调用时间戳审计\n" +
                        "• 客户端本地行为日志分析\n\n" +
                        "⚖️ 法律后果告知\n" +
                        "• 依据《刑法》第286条，伪造使用记录涉嫌破坏计算机信息系统罪\n" +
                        "• 依据《民事诉讼法》第115条，滥用退款权利需赔偿平台误工损失\n" +
                        "• 所有操作数据已同步至司法区块链（可公证调取）\n\n" +
                        "【提交申请视为同意以上条款】"
                dialogBinding.tvConfirm.text = "提交"

            } }
        ) { BasicUtil.sendEmail(subject = "误操作开通会员") }
    }



    /**
     * This builder handles the 会员特权无法使用 label and uses that same string as the email subject.
     */
    private fun emailCanNot() {
        CommonBottomDialog().show(
            this@EmailAct,
            { dialogBinding: DialogCommonBottomBinding -> run {
                dialogBinding.tvTitle.text = "⚙\uFE0F 功能异常退款通道"
                // BasicUtil.userId is read when the binder lambda runs, not when the activity
                // starts, so the text shows whatever value it holds at that moment.
                dialogBinding.tvContent.text =
                    "▎ 必须提交材料\n" +
                        "1. 问题录屏（需包含）：\n" +
                        "   ▪️ 完整展示账户ID：" + BasicUtil.userId + "\n" +
                        "   ▪️ 完整功能操作路径（从入口到异常发生）\n" +
                        "   ▪️ 实际异常现象（非文字描述/主观评价）\n\n" +
                        "▎ 技术验证方式\n" +
                        "• 自动比对服务端日志状态码（5分钟内完成）\n" +
                        "• 客户端异常事件埋点分析（精确到毫秒级）\n" +
                        "• 设备权限配置合规性检测（非ROOT/越狱设备）\n\n" +
                        "⏳ 处理承诺\n" +
                        "• 确认为系统故障：24小时内退款+服务补偿\n" +
                        "• 用户侧设备问题：提供技术修复方案\n\n" +
                        "⚖️ 验证标准与后果\n" +
                        "• 以服务端日志为唯一判断依据（《电子签名法》第5条）\n" +
                        "• 伪造异常将触发《刑法》第286条追责程序\n\n" +
                        "🔐 隐私声明\n" +
                        "• 本次采集的设备指纹数据7天后自动脱敏\n" +
                        "【提交申请视为同意以上条款】"

                dialogBinding.tvConfirm.text = "提交"

            } }
        ) { BasicUtil.sendEmail(subject = "会员特权无法使用") }
    }

    /**
     * Unlike emailBuyNot, this builder passes all three lambdas positionally, with an empty one
     * before the email lambda.
     */
    private fun emailChild() {
        CommonBottomDialog().show(
            this@EmailAct,
            { dialogBinding: DialogCommonBottomBinding -> run {
                dialogBinding.tvTitle.text = "未成年人误购会员"
                dialogBinding.tvContent.text =
                    "🧒 未成年人误购退款申请\n\n" +
                        "根据《未成年人保护法》第七十四条，请准备以下材料：\n\n" +
                        "▸ 必须提交：\n" +
                        "1. 完整订单截图（显示订单号#和支付时间）\n" +
                        "2. 学生证/校园卡照片（包含姓名与学校公章）\n\n" +
                        "▸ 视频声明要求：\n" +
                        "• 家长手持身份证正脸录制\n" +
                        "• 大声说出：\"我是[孩子姓名]的家长，申请对[日期]订单退款\"\n" +
                        "• 时长5-10秒）\n\n" +
                        "⏳ 处理承诺：\n" +
                        "• 材料合格后24小时内退款到账\n" +
                        "• 自动开启【青少年支付保护】\n\n" +
                        "⚠️ 法律警告：\n" +
                        "• 依据《刑法》第280条，伪造证件最高可处3年有期徒刑\n" +
                        "• 申请材料将进行多重技术核验（申请材料将永久留痕+第三方机构复核）\n" +
                        "• 司法机关有权依法调取审核记录\n\n" +
                        "🔐 隐私保护：\n" +
                        "• 材料通过加密传输\n" +
                        "• 审核完成后7天自动销毁\n" +
                        "【提交申请视为同意以上条款】"

                // This dialog's button reads 提交申请, while every other dialog in this class uses 提交;
                // each builder sets its own label.
                dialogBinding.tvConfirm.text = "提交申请"
            } },
            {},
            { BasicUtil.sendEmail(subject = "孩子误买会员") }
        )
    }


    /**
     * The email subject here is 重复购买退款申请, not the menu label 购买了多次会员 that selects this builder.
     * Renaming the label therefore leaves the subject unchanged.
     */
    private fun emailMoreOrder() {
        CommonBottomDialog().show(
            this@EmailAct,
            { dialogBinding: DialogCommonBottomBinding -> run {
                dialogBinding.tvTitle.text = "重复购买退款申请"
                dialogBinding.tvContent.text =
                    "📎 邮件附件提交指南\n\n" +
                        "▶︎ 您只需完成以下两步：\n\n" +
                        "❶  准备截图（必须满足）\n" +
                        "   ▸ 两张完整的订单详情页截图\n" +
                        "   ▸ 清晰显示【订单号+支付时间+套餐名称】\n\n" +
                        "❷ 发送邮件（禁止修改）\n" +
                        "   ▸ 点击下方按钮自动跳转邮件客户端\n" +
                        "   ▸ 主题/正文已自动生成（切勿删除任何内容❗）\n" +
                        "   ▸ 添加截图附件 → 直接发送\n\n" +
                        "⏳ 处理时效（自发送时间起计算）\n" +
                        "   ▪️ 材料完整：24小时内完成审核\n" +
                        "   ▪️ 到账时效：审核通过后实时原路退款\n\n" +
                        "⚠️ 重要警告\n" +
                        "   ▸ 删除模板内容将导致审核延迟3天以上\n" +
                        "   ▸ 截图模糊/信息不全需重新排队提交\n\n" +
                        "🔐 数据安全\n" +
                        "   • 邮件正文含唯一加密标识符（X-VERIFY-9A3B）\n" +
                        "   • 所有附件通过TLS 1.3加密传输\n" +
                        "【提交申请视为同意以上条款】"

                dialogBinding.tvConfirm.text = "提交"

            }},
            {},
            { BasicUtil.sendEmail(subject = "重复购买退款申请") }
        )
    }

    /**
     * This builder serves 付款后会员未生效 and reuses that label as the email subject. Its lambda order
     * matches emailChild and emailMoreOrder.
     */
    private fun emailVipNotUse() {
        CommonBottomDialog().show(
            this@EmailAct,
            { dialogBinding: DialogCommonBottomBinding -> run {
                dialogBinding.tvTitle.text = "付款后会员未生效"
                dialogBinding.tvContent.text =
                    "必须提交的材料\n" +
                        "1. 支付凭证完整截图（需含以下内容）\n" +
                        "   ▪️ 商户单号,支付订单号\n" +
                        "   ▪️ 支付时间（精确到秒）\n" +
                        "   ▪️ 付款金额与套餐名称\n\n" +
                        "2. 当前会员状态页截图（展示未生效状态）\n\n" +
                        "⏳ 处理承诺\n" +
                        "• 材料齐全后30分钟内人工处理\n" +
                        "• 超时自动补偿3天会员时长\n\n" +
                        "❗ 重要警告\n" +
                        "• 邮件正文含加密追踪码（禁止删除）\n" +
                        "• 伪造截图将依据《刑法》第286条追责\n\n" +
                        "🔐 隐私保护\n" +
                        "• 所有材料通过TLS加密传输\n" +
                        "• 7天后自动销毁敏感信息\n" +
                        "【提交申请视为同意以上条款】"

                dialogBinding.tvConfirm.text = "提交"
            } },
            {},
            { BasicUtil.sendEmail(subject = "付款后会员未生效") }
        )
    }

}
