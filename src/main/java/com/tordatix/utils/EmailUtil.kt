package com.tordatix.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the mail app on a message to the developer; the body starts with the channel and user id.
 */
object EmailUtil {

    fun sendWithTem(email: String, channel: String, userId: String, title: String, content: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, "渠道: $channel\n用户ID: $userId\n\n$content")
        }
        try {
            startFromTop(intent)
        } catch (e: ActivityNotFoundException) {
            toast("未找到邮件应用")
        }
    }
}
