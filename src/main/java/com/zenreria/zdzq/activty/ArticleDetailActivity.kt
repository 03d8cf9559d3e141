/*
 * Displays an article title and body passed in through the intent. launch stores both values under
 * the keys that initView reads.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityArticleDetailBinding
import utils.UiUtils
import utils.ActivityLauncher

/** Shows one article: its title in the top bar, its content below. */
class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>() {

    override fun initView() {
        UiUtils.setupTopBar(binding.topBar, intent.getStringExtra("title") ?: "") { finish() }
        // A missing content extra gives null, which the TextView shows as empty text.
        binding.tvContent.text = intent.getStringExtra("content")
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String, content: String) =
            ActivityLauncher.startActivity(context, ArticleDetailActivity::class.java, "title" to title, "content" to content)
    }
}
